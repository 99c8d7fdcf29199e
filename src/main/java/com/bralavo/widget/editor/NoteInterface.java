/*
 * Common contract of the note-paper text views: getter and setter pairs for the paper, line and
 * margin settings, one attribute binding shared by every implementer, and the margin type values.
 */
package com.bralavo.widget.editor;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.BoxAttributes;

public interface NoteInterface {
    /**
     * Resolved once through AttributeMapperCache when the interface is initialized.
     */
    public static final BoxAttributes STYLE_ATTRS = AttributeMapperCache.getMapper(BoxAttributes.class);

    public static final int MARGIN_TYPE_EDGE = 0;
    public static final int MARGIN_TYPE_LINE = 1;
    public static final int MARGIN_TYPE_DOUBLE_LINE = 2;

    int getLineColor();

    int getMarginColor();

    int getMarginType();

    int getMarginWidth();

    int getPaperColor();

    int getPaperColorType();

    boolean getShouldDrawLine();

    boolean getShouldDrawMargin();

    void setLineColor(int lineColor);

    void setMarginColor(int marginColor);

    void setMarginType(int marginType);

    void setMarginWidth(int marginWidth);

    void setPaperColor(int paperColor);

    void setPaperColorType(int paperColorType);

    void setShouldDrawLine(boolean shouldDraw);

    void setShouldDrawMargin(boolean shouldDraw);
}
