/*
 * Mutable value holder for one answer option: a key, a label, integer weight and points, and
 * optional image and icon URLs.
 */
package com.rallalix.IntellectualQuestion.model;

public class Option {
    private String imageUrl;
    private String iconUrl;
    private String key;
    private String label;
    /**
     * Weight and points are plain stored ints, and nothing here checks their range or sign.
     */
    private int points;
    private int weight;

    private Option(String key, String label) {
        this.key = key;
        this.label = label;
    }

    private Option(String key, String label, int weight, int points) {
        this.key = key;
        this.label = label;
        this.weight = weight;
        this.points = points;
    }

    /**
     * The only way to create an Option from outside, since both constructors are private; imageUrl
     * and iconUrl stay null until their setters run.
     */
    public static Option of(String key, String label, int weight, int points) {
        return new Option(key, label, weight, points);
    }

    public String getKey() {
        return this.key;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return this.label;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPoints() {
        return this.points;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }
}
