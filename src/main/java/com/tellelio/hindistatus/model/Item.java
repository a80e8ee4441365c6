/*
 * Holds one item's id, caption and category id. Only the caption has a getter and setter; the
 * other two are public fields with no accessors.
 */
package com.tellelio.hindistatus.model;

public class Item {
    public int Id;
    public String Caption;
    public int CategoryID;


    public Item(int id,String caption,int categoryId) {
        this.Id = id;
        this.Caption = caption;
        this.CategoryID = categoryId;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }
}
