/*
 * Receives the Item picked in a grid of lessons.
 */
package com.brimevik.teachvil;

public interface OnGridFragmentInteractionListener {
    void onGridFragmentInteraction(Item item);
}
