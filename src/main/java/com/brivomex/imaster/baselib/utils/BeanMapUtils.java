/*
 * Copies a bean's non-static field values into a map by reflection, walking from its own class up
 * through each superclass until Object; the bean must not be null.
 */
package com.brivomex.imaster.baselib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A bean's fields (its own and its superclasses') by name.
 */
public class BeanMapUtils {
    public static Map<String, Object> toMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // The subclass is visited first, so a field that shadows a superclass field of the
                // same name keeps the subclass value.
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    map.put(field.getName(), field.get(bean));
                } catch (IllegalAccessException e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }
        return map;
    }
}
