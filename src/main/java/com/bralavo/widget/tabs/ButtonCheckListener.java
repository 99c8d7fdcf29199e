/*
 * Keeps a group's selection to one button: when any button reports a change, the group's
 * previously checked button is cleared and this button's id becomes the checked id.
 */
package com.bralavo.widget.tabs;

class ButtonCheckListener implements SegmentedButton.OnCheckedChangeListener {

    final SegmentedButtonGroup group;

    ButtonCheckListener(SegmentedButtonGroup g) {
        group = g;
    }

    @Override
    public void onCheckedChanged(SegmentedButton button, boolean checked) {
        if (!group.inCheckUpdate) {
            // The flag makes any callback caused by unchecking the old button return early.
            group.inCheckUpdate = true;
            if (group.checkedId != -1) {
                group.setButtonChecked(group.checkedId, false);
            }
            group.inCheckUpdate = false;
            final int bId = button.getId();
            group.setCheckedId(bId);
        }
    }
}
