/*
 * Helpers for train listings. They classify a train code into a level from 0 to 5, turn that level
 * into a Chinese label, style the two ticket-count views and format minutes as hours and minutes.
 * getTrainTypeName chains the first two.
 */
package com.beltebex.halo.util;

import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.R;

public class TrainUtils {

    // Map letters in the train code to a train category.
    public static int getTrainLevel(String trainCode) {
        int trainType = 0;
        // The letter may appear anywhere in the code, and the checks run from G down to K, so the
        // first letter found in that order wins. For example, "D301" gives 3, and a code
        // containing both G and D gives 5. A null code throws.
        if (trainCode.toUpperCase().indexOf("G") > -1)
            trainType = 5;
        else if (trainCode.toUpperCase().indexOf("C") > -1)
            trainType = 4;
        else if (trainCode.toUpperCase().indexOf("D") > -1)
            trainType = 3;
        else if (trainCode.toUpperCase().indexOf("T") > -1)
            trainType = 2;
        else if (trainCode.toUpperCase().indexOf("K") > -1)
            trainType = 1;
        else
            trainType = 0;

        return trainType;
    }

    // Convert a train category back to its display label.
    public static String getTrainTypeLabel(int trainType) {
        String toReturn = "";
        // Levels outside 0 to 5 match no case and return the empty string.
        switch (trainType) {
            case 5:
                toReturn = "高铁";
                break;
            case 4:
                toReturn = "城际";
                break;
            case 3:
                toReturn = "动车";
                break;
            case 2:
                toReturn = "特快";
                break;
            case 1:
                toReturn = "快速";
                break;
            case 0:
                toReturn = "绿皮";

        }
        return toReturn;
    }

    // Style ticket availability labels based on count.
    public static void bindTicketStatus(String status, TextView leftCount, TextView rightCount) {
        // "无" and "--" both mean no tickets; they get the gray sold-out label in the right view,
        // and the left view is hidden.
        if (!("无".equals(status)) && !("--".equals(status))) {
            if ("有".equals(status)) {
                leftCount.setVisibility(View.GONE);
                rightCount.setVisibility(View.VISIBLE);
                rightCount.setBackgroundResource(R.drawable.ticket_green_bg);
                rightCount.setText("有");
            } else {
                try {
                    // A number below 50 shows "剩N张" on a red background in the right view, so "12"
                    // gives "剩12张". A number of 50 or more shows "N张" plainly in the left view.
                    // Text that is not a number lands in the catch and is shown as-is on the left.
                    int count = Integer.parseInt(status);
                    if (count < 50) {
                        leftCount.setVisibility(View.GONE);
                        rightCount.setVisibility(View.VISIBLE);
                        rightCount.setBackgroundResource(R.drawable.ticket_red_bg);
                        rightCount.setText("剩" + count + "张");
                    } else {
                        leftCount.setVisibility(View.VISIBLE);
                        rightCount.setVisibility(View.GONE);
                        leftCount.setText("" + count + "张");
                    }
                } catch (Exception e) {
                    leftCount.setVisibility(View.VISIBLE);
                    rightCount.setVisibility(View.GONE);
                    leftCount.setText(status);
                }
            }

        } else {
            leftCount.setVisibility(View.GONE);
            rightCount.setVisibility(View.VISIBLE);
            rightCount.setBackgroundResource(R.drawable.ticket_gray_bg);
            rightCount.setText("已售完");
        }
    }

    // Render travel duration in a simple Chinese hours/minutes format.
    public static String formatDuration(int duration) {
        // duration is in minutes: 135 gives 2 hours and 15 minutes, shown as "2小时15分钟".
        int hours = duration / 60;
        int minute = duration % 60;
        return hours + "小时" + minute + "分钟";
    }

    public static String getTrainTypeName(String train_id) {
        return getTrainTypeLabel(getTrainLevel(train_id));
    }
}
