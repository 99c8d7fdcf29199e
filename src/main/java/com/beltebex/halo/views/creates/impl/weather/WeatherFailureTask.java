/*
 * Posted on the fetcher's handler when the response has no results; it reports code 500 with a
 * fixed message.
 */
package com.beltebex.halo.views.creates.impl.weather;

class WeatherFailureTask implements Runnable {
    final WeatherRequestTask task;

    WeatherFailureTask(WeatherRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.callback.onFailure(500, "获取数据失败");
    }
}
