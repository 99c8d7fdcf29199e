package com.bralavo.trial;

import com.bralavo.widget.editor.NoteInterface;

/**
 * Factory for the creation of NotePaperRenderer instances.
 */
public class NotePaperRendererFactory {
	/**
	 * Throws IllegalArgumentException if the note is not a TextView.
	 */
	public static NotePaperRenderer create(NoteInterface note) {
		return new NotePaperRenderer(note);
	}
}
