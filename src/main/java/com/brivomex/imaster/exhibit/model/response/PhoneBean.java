package com.brivomex.imaster.exhibit.model.response;

/**
 * A phone contact: name, number, the name's pinyin (the sort key) and its first letter.
 */
public class PhoneBean {
    /**
     * Immutable: every field is final and set only by the constructor.
     */
    private final String name;
    private final String tel;
    private final String pinyin;
    private final String headerWord;

    public PhoneBean(String name, String tel, String pinyin, String headerWord) {
        this.name = name;
        this.tel = tel;
        this.pinyin = pinyin;
        this.headerWord = headerWord;
    }

    public String getName() { return name; }

    public String getTel() { return tel; }

    public String getPinyin() { return pinyin; }

    public String getHeaderWord() { return headerWord; }
}
