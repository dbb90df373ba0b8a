/*
 * Retrofit asks this factory about each service method's return type. It returns null for any type
 * other than LiveData, so Retrofit moves on to its next factory.
 */
package com.tornetec.qcw.util.retrofit;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Gives Retrofit a LiveDataCallAdapter for each LiveData&lt;T&gt; return type; T is the body type.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // Takes T from LiveData<T>; the cast expects the return type to be parameterized.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) returnType));
    }
}
