/*
 * Gives Retrofit a converter factory that passes each request-body and response-body conversion to
 * Gson's stock factory, built on the Gson instance it was given. Instances come only from the two
 * create functions, because the constructor is private.
 */
package com.fenritec.networklibrary.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson converter: request bodies go out as JSON, responses (the HttpResponse envelope) are read
 * with Gson.
 */
class MyGsonConverterFactory private constructor(gson: Gson) : Converter.Factory() {
    /**
     * Built once per factory, so every conversion below reuses the same Gson and its type
     * adapters.
     */
    private val delegate = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        @JvmStatic
        fun create(): MyGsonConverterFactory = create(Gson())

        // The no-argument create passes a default Gson here, so both paths end in the private
        // constructor.
        @JvmStatic
        fun create(gson: Gson): MyGsonConverterFactory = MyGsonConverterFactory(gson)
    }
}
