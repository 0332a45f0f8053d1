/*
 * MyItemRecyclerViewAdapter calls this with the lesson row that was tapped.
 */
package com.brimevik.teachvil;

public interface OnListFragmentInteractionListener {
    void onListFragmentInteraction(Item item);
}
