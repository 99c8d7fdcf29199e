/*
 * Builds dialogs and shows them at once: a generic one from a layout id, and a loading dialog with
 * an animated image and tip text. Each method returns the dialog it has already shown, so the
 * caller must keep it to dismiss it later.
 */
package com.beltebex.halo.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltebex.halo.R;

public class DialogUtil {

    // Show either a standard or full-screen dialog with shared configuration.
    public static Dialog showDialog(Context context, int layoutId,
                                    boolean isCancel, boolean isCompat) {

        Dialog dialog;
        // isCompat true picks the full-screen style; false picks the normal dialog style.
        if (isCompat) {
            dialog = new Dialog(context, R.style.dialogFullScreenStyle);
        } else {
            dialog = new Dialog(context, R.style.dialogStyle);
        }

        dialog.setContentView(layoutId);
        // isCancel governs only touches outside the dialog; the back key keeps the dialog's
        // default cancelable behaviour.
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.show();

        return dialog;
    }

    // Display a loading dialog with the provided status text.
    public static Dialog showLoadingDialog(Context context, String tip) {
        // Inflated without a parent, so the loading content takes its size from the layout params
        // passed to setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);// 加载布局
        TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);// 提示文字

        // The animation starts before the dialog is shown, so the image is already moving when the
        // dialog appears.
        ImageView spaceshipImage = (ImageView) view.findViewById(R.id.img);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_anim);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        tipTextView.setText(tip);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        loadingDialog.show();
        return loadingDialog;
    }


}
