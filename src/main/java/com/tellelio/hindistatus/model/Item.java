package com.tellelio.hindistatus.model;

/**
 * One entry inside a category; CategoryID holds the id of the category it belongs to.
 */
public class Item {
    public int Id;
    public String Caption;
    public int CategoryID;


    /**
     * The third argument is stored as CategoryID, not as an order value.
     */
    public Item(int id,String note,int Order) {
        this.Id = id;
        this.Caption = note;
        this.CategoryID = Order;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }
}
