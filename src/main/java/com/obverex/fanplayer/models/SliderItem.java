package com.obverex.fanplayer.models;

/**
 * One entry of the section menu: its title, icon, whether it is shown, and the section number
 * that MainActivity2.getApp dispatches on.
 */
public class SliderItem {
    String tittle;
    int icon;
    boolean show;
    int pos;

    public SliderItem(String tittle, int icon, boolean show, int pos) {
        this.tittle = tittle;
        this.icon = icon;
        this.show = show;
        this.pos = pos;
    }

    public String getTittle() {
        return tittle;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getPos() {
        return pos;
    }
}
