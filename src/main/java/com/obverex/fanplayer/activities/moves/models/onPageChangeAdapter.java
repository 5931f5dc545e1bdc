/*
 * Callbacks for a paged list: the clicked item's position, and next or previous page requests with
 * a total count.
 */
package com.obverex.fanplayer.activities.moves.models;

public interface onPageChangeAdapter {
    public void onClickItemSubcate(int position);

    public void onNextPage(int TotalItem);
    public void onPrevPage(int TotalItem);
}
