/*
 * Loads remote images into ImageViews through Coil, choosing among three loaders. SVGs use a
 * loader with SvgDecoder, GIFs use one with an animated decoder, and everything else uses the
 * app-wide context.imageLoader. loadPngOrSvgImage routes by URL suffix. Every request shares the
 * same setup: a default 3-pixel rounded-corner transformation when none is given, a 200 ms
 * crossfade, memory caching, placeholder and error drawables (0 when none is given), and a
 * listener that forwards errors and, except for GIFs, successes. Each ImageViewUtils instance
 * builds its own two special loaders once, when it is created.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.content.Context
import android.os.Build
import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.imageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

class ImageViewUtils(private val context: Context) {

    /**
     * Loader whose components include SvgDecoder, so that SVG data can be decoded.
     */
    private val imageLoaderSvg = run {
        val builder = ImageLoader.Builder(context).components {
            this.add(SvgDecoder.Factory())
        }.build()
        return@run builder
    }

    private val imageLoaderGif = run {
        val builder = ImageLoader.Builder(context)
        val componentRegistryGif = ComponentRegistry.Builder()
        // ImageDecoderDecoder uses the platform ImageDecoder, which exists from Android P (API
        // 28). Older devices fall back to GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentRegistryGif.add(ImageDecoderDecoder.Factory())
        } else {
            componentRegistryGif.add(GifDecoder.Factory())
        }
        builder.components(componentRegistryGif.build()).build()
    }

    fun loadGifIcon(
        url: String?,
        imageView: ImageView,
        transformations: Transformation? = null,
        onError: (() -> Unit)? = null,
        errorIcon: Int? = null,
        placeHolderIcon: Int? = null
    ) {
        // Scale is fixed to FILL here, unlike the SVG and PNG loaders. The placeholder also
        // ignores whether the URL is empty.
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .scale(Scale.FILL)
            .transformations(transformations ?: RoundedCornersTransformation(3F))
            .crossfade(true)
            .crossfade(200)
            .listener(object: ImageRequest.Listener{
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    onError?.invoke()
                }

                override fun onCancel(request: ImageRequest) = Unit
                override fun onStart(request: ImageRequest) = Unit
                override fun onSuccess(request: ImageRequest, result: SuccessResult) = Unit
            })
            .placeholder(placeHolderIcon ?: 0)
            .error(errorIcon ?: 0)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .target(imageView)
            .build()
        // Enqueue is asynchronous. The callbacks only report errors, and a null onError makes
        // errors silent.
        imageLoaderGif.enqueue(imageRequest)
    }

    fun loadSvgIcon(
        url: String?,
        imageView: ImageView,
        onSuccess: (() -> Unit)? = null,
        transformations: Transformation? = null,
        onError: (() -> Unit)? = null,
        errorIcon: Int? = null,
        loadingPlaceholderIcon: Int? = null,
        defaultPlaceholderIcon: Int? = null,
        scale: Scale = Scale.FILL
    ) {
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .scale(scale)
            .transformations(transformations ?: RoundedCornersTransformation(3F))
            .crossfade(true)
            .crossfade(200)
            .listener(object: ImageRequest.Listener{
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    onError?.invoke()
                }

                override fun onCancel(request: ImageRequest) = Unit
                // Returns Unit whether or not a success callback was given.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess?.invoke() ?: Unit
                override fun onStart(request: ImageRequest) = Unit
            })
            .placeholder(placeHolderIcon(loadingPlaceholderIcon, defaultPlaceholderIcon, url ?: ""))
            .error(errorIcon ?: 0)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .target(imageView)
            .build()
        imageLoaderSvg.enqueue(imageRequest)
    }

    fun loadPngOrSvgImage(
        url: String?,
        imageView: ImageView,
        transformations: Transformation? = null,
        onError: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        errorIcon: Int? = null,
        loadingPlaceholderIcon: Int? = null,
        defaultPlaceholderIcon: Int? = null,
        scale: Scale = Scale.FILL
    ) {
        // The suffix check is case-sensitive and looks at the end of the whole string. "icon.SVG"
        // or "icon.svg?v=1" therefore goes to the PNG path, and so does a null URL, which is
        // passed on as "".
        if (url?.endsWith(".svg") == true) {
            loadSvgIcon(
                url,
                imageView,
                onSuccess,
                transformations,
                onError,
                errorIcon,
                loadingPlaceholderIcon,
                defaultPlaceholderIcon,
                scale
            )
        } else {
            loadPngIcon(
                imageView,
                url ?: "",
                transformations,
                onSuccess,
                onError,
                errorIcon ?: 0,
                loadingPlaceholderIcon,
                defaultPlaceholderIcon,
                scale
            )
        }
    }

    /**
     * The loading placeholder while a URL is given; the default one for an empty URL, where
     * nothing will load.
     */
    private fun placeHolderIcon(loadingPlaceholderIcon: Int?, defaultPlaceholderIcon: Int?, url: String): Int =
        if (url.isEmpty()) defaultPlaceholderIcon ?: 0 else loadingPlaceholderIcon ?: 0

    /**
     * Handles every non-SVG URL, including an empty one, for which the default placeholder
     * applies.
     */
    private fun loadPngIcon(
        imageView: ImageView,
        url: String,
        transformations: Transformation?,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?,
        errorIcon: Int,
        loadingPlaceholderIcon: Int?,
        defaultPlaceholderIcon: Int?,
        scale: Scale
    ) {
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .scale(scale)
            .transformations(transformations ?: RoundedCornersTransformation(3F))
            .crossfade(true)
            .crossfade(200)
            .listener(object: ImageRequest.Listener{
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    onError?.invoke()
                }

                override fun onCancel(request: ImageRequest) = Unit
                override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess?.invoke() ?: Unit
                override fun onStart(request: ImageRequest) = Unit
            })
            .placeholder(placeHolderIcon(loadingPlaceholderIcon, defaultPlaceholderIcon, url))
            .error(errorIcon)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .target(imageView)
            .build()
        // Uses the shared application-wide loader, not one of this class's own loaders.
        context.imageLoader.enqueue(imageRequest)
    }
}
