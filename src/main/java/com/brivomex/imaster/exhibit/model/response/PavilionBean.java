package com.brivomex.imaster.exhibit.model.response;

/**
 * One floor tile of the pavilion map: its share of a 6-unit row, its height in 80 dp units.
 */
public class PavilionBean {
    private String id;
    /**
     * width is a share of the 6-unit row, so a tile of width 3 takes half the row. height counts
     * 80 dp units, so a height of 2 gives 160 dp.
     */
    private int width;
    private int height;
    private String color;
    private String name;
    private String subName;
    /**
     * enName and subEnName are the English forms of name and subName.
     */
    private String enName;
    private String subEnName;
    private String icon;

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public String getEnName() {
        return enName;
    }

    public String getSubEnName() {
        return subEnName;
    }

    public String getIcon() {
        return icon;
    }
}
