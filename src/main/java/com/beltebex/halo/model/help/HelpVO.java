/*
 * Holds one help entry as a title and an example string, both null until their setters are called,
 * with no checks on either.
 */
package com.beltebex.halo.model.help;

/**
 * 类 描 述： HelpVO<br/>
 */
public class HelpVO {

    /**
     * 示例
     */
    private String example;

    /**
     * 用法
     */
    private String title;

    public String getExample() {
        return example;
    }

    public String getTitle() {
        return title;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
