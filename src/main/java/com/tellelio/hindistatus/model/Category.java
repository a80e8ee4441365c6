/*
 * Plain data holder for one category: id, caption, display order and a background string, each a
 * public field with a matching getter and setter. AllTaskAdapter reads the caption and id for the
 * row and forwards caption, id and background to ItemActivity.
 */
package com.tellelio.hindistatus.model;

public class Category {

    public int CategoryId;
    public String Caption;
    public int CategoryOrder;
    public String Background;

    /**
     * Arguments go in the order id, caption, order, background.
     */
    public Category(int id,String caption,int Order,String background) {
        this.CategoryId = id;
        this.Caption = caption;
        this.CategoryOrder = Order;
        this.Background=background;
    }

    public String getBackground() {
        return Background;
    }

    public void setBackground(String background) {
        Background = background;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public int getCategoryOrder() {
        return CategoryOrder;
    }

    public void setCategoryOrder(int categoryOrder) {
        CategoryOrder = categoryOrder;
    }
}
