/*
 * Names five layouts, list, grid, banner, grid pager and centred pager, as instances with tags 0
 * to 4 exposed by toInt and, as text, by toString.
 */
package com.evbevan.healthycampus.global;

public class ViewType {
    public static ViewType VIEW_TYPE_LIST = new ViewType(0);
    public static ViewType VIEW_TYPE_GRID = new ViewType(1);
    public static ViewType VIEW_TYPE_BANNER = new ViewType(2);
    public static ViewType VIEW_TYPE_GRID_VIEW_PAGER = new ViewType(3);
    public static ViewType VIEW_TYPE_CENTERVIEWPAGER=new ViewType(4);
    private int tag;
    public ViewType(int tag){
        this.tag = tag;
    }
    public int toInt() {
        return tag;
    }
    @Override
    public String toString(){
        return String.valueOf(tag);
    }

    /**
     * Holds the five constants in tag order, so viewTypes[2] is VIEW_TYPE_BANNER.
     */
    public static final ViewType viewTypes[] = {
                    VIEW_TYPE_LIST, VIEW_TYPE_GRID, VIEW_TYPE_BANNER, VIEW_TYPE_GRID_VIEW_PAGER,VIEW_TYPE_CENTERVIEWPAGER
    };
}
