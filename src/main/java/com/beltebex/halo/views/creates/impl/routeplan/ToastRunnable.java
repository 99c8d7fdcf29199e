/*
 * Shows a message on the search view's shared toast, replacing its text; showToast posts it
 * through runOnUiThread.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

class ToastRunnable implements Runnable {
	
    final PlaceSearchView owner;
    
    private final String message;
    

    ToastRunnable(final PlaceSearchView owner, final String message) {
        this.owner = owner;
        this.message = message;
    }
    
    
    @Override
    public void run() {
    	owner.toast.setText(message);
    	owner.toast.show();
    }
}
