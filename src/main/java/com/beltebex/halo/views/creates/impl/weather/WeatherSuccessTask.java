/*
 * Posted on the fetcher's handler to pass the request task's parsed weather entries to the
 * callback.
 */
package com.beltebex.halo.views.creates.impl.weather;

class WeatherSuccessTask implements Runnable {
    final WeatherRequestTask task;

    WeatherSuccessTask(WeatherRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.callback.onSuccess(task.weatherData);
    }
}
