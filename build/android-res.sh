#!/usr/bin/env bash
# Unpacks the AARs copied to target/aars (and target/test-aars), puts their classes into
# target/classes (target/test-classes), and runs aapt: R.java for the app and every
# library package, plus the binary resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/aars; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
stamp=$T/android-res.stamp
[ -f $stamp ] && [ -z "$(find pom.xml "$0" src/main/res src/main/AndroidManifest.xml $A $T/test-aars -newer $stamp -print -quit)" ] && exit 0
uz() { unzip -qo "$@" >/dev/null 2>&1 || [ $? = 11 ] || { echo "unzip failed: $*" >&2; return 1; }; }  # 11: nothing matched
classes() { uz "$1" '*.class' -d "$2"; }
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for aar in $T/test-aars/*.aar; do
  [ -e "$aar" ] || continue; uz "$aar" classes.jar -d "${aar%.aar}" && classes "${aar%.aar}/classes.jar" $T/test-classes
done
res=(); pkgs=()
for aar in $A/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; uz "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$d"
  [ -f "$d/classes.jar" ] && classes "$d/classes.jar" $T/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# foreign R classes the app's files name (chat UI, image picker, nine-grid widget)
pkgs+=(com.hyphenate.easeui com.lzy.imagepicker com.lzy.widget)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I $FW --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/app.ap_
# Robolectric reads this from the test classpath to find the manifest and binary resources.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.brivomex.fashionshow.publicexhibitor.fabric
P
touch $stamp
