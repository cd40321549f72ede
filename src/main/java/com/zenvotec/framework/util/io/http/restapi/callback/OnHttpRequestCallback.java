/*
 * Adapts a Retrofit Callback into a fixed hook order: onFetchCompleted, then onFetchOk or
 * onFetchError, then onFinished last, on both the response and the failure path.
 */
package com.zenvotec.framework.util.io.http.restapi.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OnHttpRequestCallback<T> implements Callback<T> {
    public void onFetchCompleted() {

    }

    /**最后调用的方法**/
    public void onFinished(){

    }

    public abstract void onFetchOk(T response);

    public abstract void onFetchError(Throwable error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            this.onFetchCompleted();

            // Only exactly 200 reaches onFetchOk; other codes become an error carrying the HTTP
            // reason phrase.
            if (response.code() == 200) {
                this.onFetchOk(response.body());
            } else {
                this.onFetchError(new Throwable(response.message()));
            }

            this.onFinished();
        } catch (Exception e) {
            // An exception from a hook is printed and onFinished still runs.
            e.printStackTrace();

            //最后调用
            this.onFinished();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        this.onFetchCompleted();
        this.onFetchError(t);
        this.onFinished();
    }
}
