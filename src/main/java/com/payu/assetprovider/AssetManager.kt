/*
 * Resolves logos for banks, wallets, card networks and currencies, and hands them to a
 * BitmapCallback as ImageDetails. A key lookup picks a bundled drawable resource through one large
 * when, converts it to a Bitmap and calls back before returning. A URL lookup groups callers for
 * the same URL in the shared CompletionManager.pendingCallbacks map, reuses an ImageCache entry
 * when it is new enough, and otherwise fetches with ImageFetchTask, falling back to a default
 * drawable. Every waiting callback is notified once, and then the URL's entry is removed so that
 * the next request starts a new load.
 */
package com.payu.assetprovider

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.facebook.appevents.j
import com.google.android.play.core.appupdate.b
import com.payu.assetprovider.completionmanager.CompletionManager
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.task.ImageFetchTask
import com.payu.custombrowser.util.CustomBrowserLogger

/**
 * Holds the Context used to load drawable resources for both the key and URL lookups; the private
 * constructor means callers go through getInstance.
 */
class AssetManager private constructor(var _context: Context) {
    @Keep
    companion object {
        private val INSTANCE: AssetManager? = null

        @Synchronized
        fun getInstance(context: Context): AssetManager {
            if (INSTANCE == null) {
                return AssetManager(context)
            }
            return INSTANCE
        }
    }

    /**
     * Maps key to a drawable resource and always calls back exactly once, before returning, with
     * an ImageDetails whose drawableType is Bitmap.
     */
    operator fun get(key: String?, defaultDrawableId: Int, callback: BitmapCallback) {
        // Starts as defaultDrawableId, so a key that no branch below matches is served the
        // caller's default image.
        var resourceId: Int
        resourceId = defaultDrawableId
        // Branches are checked in order and the first match wins, so a key listed twice resolves
        // to the earlier branch. Many keys share one drawable: for example, CITNB, CITIRDR and
        // CITI here and CPMC and CITIENCC further down all end at payu_citi, and AUSF and AUBLENCC
        // both give payu_au_bank.
        when (key) {
            b.a(PaymentTypes.ALLB) -> resourceId = R.drawable.payu_allahabadbank
            b.a(PaymentTypes.ADBB), b.a(PaymentTypes.ANDBENCC), b.a(PaymentTypes.ABNBTPV) -> resourceId = R.drawable.payu_andhrabank
            b.a(PaymentTypes.ABIRLA) -> resourceId = R.drawable.payu_aditya_birla_payments
            b.a(PaymentTypes.AXISCNB),
            b.a(PaymentTypes.AXIS),
            b.a(PaymentTypes.AXIB),
            b.a(PaymentTypes.UTIBENCC),
            b.a(PaymentTypes.AXNBTPV),
            b.a(PaymentTypes.AXISD) -> resourceId = R.drawable.payu_axisbank

            b.a(PaymentTypes.AIRNB), b.a(PaymentTypes.AMON) -> resourceId = R.drawable.payu_airtel
            b.a(PaymentTypes.BBRB),
            b.a(PaymentTypes.BOB),
            b.a(PaymentTypes.BBCB),
            b.a(PaymentTypes.BARBENCC),
            b.a(PaymentTypes.BOBD) -> resourceId = R.drawable.payu_bank_of_baroda

            b.a(PaymentTypes.BBKB) -> resourceId = R.drawable.payu_bankofbahrainkuwait
            b.a(PaymentTypes.BHNB) -> resourceId = R.drawable.payu_the_bharat_co_op_bank_ltd
            b.a(PaymentTypes.BMNN) -> resourceId = R.drawable.payu_payzapp
            b.a(PaymentTypes.BOIB), b.a(PaymentTypes.BKIDENCC) -> resourceId = R.drawable.payu_bank_of_india
            b.a(PaymentTypes.BOMB), b.a(PaymentTypes.MAHBENCC) -> resourceId =
                R.drawable.payu_bank_of_maharastra

            b.a(PaymentTypes.CABB), b.a(PaymentTypes.CNRBENCC), b.a(PaymentTypes.CBNBTPV) -> resourceId =
                R.drawable.payu_canara_bank

            b.a(PaymentTypes.CBIB), b.a(PaymentTypes.CBINENCC) -> resourceId = R.drawable.payu_central_bank_of_india
            b.a(PaymentTypes.CITNB),
            b.a(PaymentTypes.CITIRDR),
            b.a(PaymentTypes.CITI) -> resourceId = R.drawable.payu_citi

            b.a(PaymentTypes.CORP), b.a(PaymentTypes.CRPB), b.a(PaymentTypes.CRBP) -> resourceId =
                R.drawable.payu_corporation_bank

            b.a(PaymentTypes.CSBN), b.a(PaymentTypes.CSBNBTPV) -> resourceId =
                R.drawable.payu_catholic_syrianbank

            b.a(PaymentTypes.CSMSNB), b.a(PaymentTypes.COSBENCC) -> resourceId =
                R.drawable.payu_cosmos_bank

            b.a(PaymentTypes.CUBB), b.a(PaymentTypes.CIUBENCC) -> resourceId =
                R.drawable.payu_city_union_bank

            b.a(PaymentTypes.DBSB), b.a(PaymentTypes.DBSSENCC) -> resourceId = R.drawable.payu_dbs_bank
            b.a(PaymentTypes.DCBB), b.a(PaymentTypes.DCBLENCC), b.a(PaymentTypes.DCBCORP) -> resourceId =
                R.drawable.payu_dcb

            b.a(PaymentTypes.DENN) -> resourceId = R.drawable.payu_dena_bank
            b.a(PaymentTypes.DLSB),
            b.a(PaymentTypes.DLXBENCC),
            b.a(PaymentTypes.DLSBCORP),
            b.a(PaymentTypes.DLSNBTPV) -> resourceId =
                R.drawable.payu_dhanlaxmi_bank

            b.a(PaymentTypes.DSHB), b.a(PaymentTypes.DEUTENCC) -> resourceId =
                R.drawable.payu_deutsche_bank

            b.a(PaymentTypes.FEDB),
            b.a(PaymentTypes.FDRLENCC),
            b.a(PaymentTypes.FEDERAL),
            b.a(PaymentTypes.FEDED) -> resourceId =
                R.drawable.payu_federal_bank

            b.a(PaymentTypes.HDFB),
            b.a(PaymentTypes.HDFCENCC),
            b.a(PaymentTypes.HDFCCONB),
            b.a(PaymentTypes.HDFC),
            b.a(PaymentTypes.HDFCD),
            b.a(PaymentTypes.HDFNBTPV) -> resourceId =
                R.drawable.payu_hdfc_bank

            b.a(PaymentTypes.ICIB),
            b.a(PaymentTypes.ICICB),
            b.a(PaymentTypes.ICICENCC),
            b.a(PaymentTypes.ICICICNB),
            b.a(PaymentTypes.ICICI),
            b.a(PaymentTypes.ICICID),
            b.a(PaymentTypes.ICINBTPV) -> resourceId = R.drawable.payu_icici_bank

            b.a(PaymentTypes.IDBB), b.a(PaymentTypes.IBKLENCC), b.a(PaymentTypes.IDBC) -> resourceId =
                R.drawable.payu_idbi

            b.a(PaymentTypes.IDFCNB), b.a(PaymentTypes.IDFBENCC), b.a(PaymentTypes.IDFNBTPV) -> resourceId =
                R.drawable.payu_idfc_bank

            b.a(PaymentTypes.INDB) -> resourceId = R.drawable.payu_indian_bank
            b.a(PaymentTypes.INGB) -> resourceId = R.drawable.payu_ing_vysya_bank
            b.a(PaymentTypes.INIB), b.a(PaymentTypes.INDUS), b.a(PaymentTypes.INDBENCC) -> resourceId =
                R.drawable.payu_indus_ind_bank

            b.a(PaymentTypes.INOB),
            b.a(PaymentTypes.IOBAENCC),
            b.a(PaymentTypes.IOB),
            b.a(PaymentTypes.IOBNBTPV) -> resourceId =
                R.drawable.payu_indian_overseas_bank

            b.a(PaymentTypes.JAKB) -> resourceId = R.drawable.payu_j_k_bank
            b.a(PaymentTypes.JSBNB) -> resourceId =
                R.drawable.payu_janata_sahakari_bank_pune

            b.a(PaymentTypes.KRKB), b.a(PaymentTypes.KARBENCC) -> resourceId =
                R.drawable.payu_karnataka_bank

            b.a(PaymentTypes.KRVB),
            b.a(PaymentTypes.KVBLENCC),
            b.a(PaymentTypes.KRVBC),
            b.a(PaymentTypes.KVBNBTPV) -> resourceId =
                R.drawable.payu_karur_vysya_bank

            b.a(PaymentTypes.LAZYPAY) -> resourceId =
                R.drawable.payu_emi_lazy_pay

            b.a(PaymentTypes.LVBD),
            b.a(PaymentTypes.LVRB),
            b.a(PaymentTypes.LVBNBTPV),
            b.a(PaymentTypes.LVCB) -> resourceId =
                R.drawable.payu_laxmi_vilas_bank

            b.a(PaymentTypes.OBCB),
            b.a(PaymentTypes.ORBCENCC),
            b.a(PaymentTypes.OBCNBTPV) -> resourceId =
                R.drawable.payu_oriental_bank_of_commerce

            b.a(PaymentTypes.PMNB) -> resourceId =
                R.drawable.payu_punjab_maharashtra_co_operative_bank_limited

            b.a(PaymentTypes.PNBB),
            b.a(PaymentTypes.PUNBENCC),
            b.a(PaymentTypes.PNBNBTPV),
            b.a(PaymentTypes.CPNB) -> resourceId =
                R.drawable.payu_punjab_national_bank

            b.a(PaymentTypes.PSBNB), b.a(PaymentTypes.PSIBENCC) -> resourceId =
                R.drawable.payu_punjab_sind_bank

            b.a(PaymentTypes.RBL), b.a(PaymentTypes.RATNENCC), b.a(PaymentTypes.RTN) -> resourceId =
                R.drawable.payu_rbl

            b.a(PaymentTypes.RYBS) -> resourceId = R.drawable.payu_royal_bank_of_scotland
            b.a(PaymentTypes.SBBJB),
            b.a(PaymentTypes.SBNCORP),
            b.a(PaymentTypes.SBTB),
            b.a(PaymentTypes.SBI),
            b.a(PaymentTypes.SBPB),
            b.a(PaymentTypes.SBINBTPV),
            b.a(PaymentTypes.SBMB),
            b.a(PaymentTypes.SBIB),
            b.a(PaymentTypes.SBINENCC),
            b.a(PaymentTypes.SBHB) -> resourceId =
                R.drawable.payu_state_bank_of_india_corporate

            b.a(PaymentTypes.SCBNB),
            b.a(PaymentTypes.SDCB),
            b.a(PaymentTypes.SCB),
            b.a(PaymentTypes.SCBLENCC),
            b.a(PaymentTypes.SCBNBTPV) -> resourceId =
                R.drawable.payu_standard_chartered_bank

            b.a(PaymentTypes.SOIB), b.a(PaymentTypes.SIBLENCC) -> resourceId =
                R.drawable.payu_south_india_bank

            b.a(PaymentTypes.SRSWT) -> resourceId = R.drawable.payu_saraswat_bank
            b.a(PaymentTypes.SVCB), b.a(PaymentTypes.SVCNB) -> resourceId =
                R.drawable.payu_shamrao_vithal

            b.a(PaymentTypes.SYDB), b.a(PaymentTypes.SYNBENCC), b.a(PaymentTypes.SYNDB) -> resourceId =
                R.drawable.payu_syndicate_bank

            b.a(PaymentTypes.TBON) -> resourceId = R.drawable.payu_the_nainital_bank
            b.a(PaymentTypes.TMBB), b.a(PaymentTypes.TMBLENCC) -> resourceId =
                R.drawable.payu_tamilnad_mercantile_bank

            b.a(PaymentTypes.UBIB),
            b.a(PaymentTypes.UBINENCC),
            b.a(PaymentTypes.UBIBC) -> resourceId =
                R.drawable.payu_union_bankof_india

            b.a(PaymentTypes.UCOB), b.a(PaymentTypes.UCBAENCC) -> resourceId =
                R.drawable.payu_uco_bank

            b.a(PaymentTypes.UNIB), b.a(PaymentTypes.UTBIENCC) -> resourceId =
                R.drawable.payu_united_bank_of_india

            b.a(PaymentTypes.VJYB) -> resourceId = R.drawable.payu_vijaya_bank
            b.a(PaymentTypes.YESB),
            b.a(PaymentTypes.YES),
            b.a(PaymentTypes.YESBENCC),
            b.a(PaymentTypes.YESNBTPV) -> resourceId = R.drawable.payu_yes_bank

            b.a(PaymentTypes.HSBC) -> resourceId = R.drawable.payu_hsbc
            b.a(PaymentTypes.ONEC) -> resourceId = R.drawable.payu_one_card
            b.a(PaymentTypes.AUSF) -> resourceId = R.drawable.payu_au_bank
            b.a(PaymentTypes.AMZPAY) -> resourceId = R.drawable.payu_amazon
            b.a(PaymentTypes.BKASH) -> resourceId = R.drawable.payu_bkash
            b.a(PaymentTypes.CPMC), b.a(PaymentTypes.CITIENCC) -> resourceId = R.drawable.payu_citi
            b.a(PaymentTypes.DONE) -> resourceId = R.drawable.payu_done_card
            b.a(PaymentTypes.FREC) -> resourceId = R.drawable.payu_freecharge
            b.a(PaymentTypes.ICASH), b.a(PaymentTypes.IDM) -> resourceId = R.drawable.payu_icash
            b.a(PaymentTypes.ITZC) -> resourceId = R.drawable.payu_itzcash
            b.a(PaymentTypes.JIOM) -> resourceId = R.drawable.payu_jio_money
            b.a(PaymentTypes.OLAM) -> resourceId = R.drawable.payu_ola_money
            b.a(PaymentTypes.OXICASH) -> resourceId = R.drawable.payu_oxigen
            b.a(PaymentTypes.PAYCASH) -> resourceId = R.drawable.payu_paycash
            b.a(PaymentTypes.PAYTM), b.a(PaymentTypes.PYTMENCC) -> resourceId = R.drawable.payu_paytm
            b.a(PaymentTypes.PAYZ), b.a(PaymentTypes.ZIPCASH) -> resourceId = R.drawable.payu_payzapp
            b.a(PaymentTypes.PHONEPE),
            b.a(PaymentTypes.PPINAPP),
            b.a(PaymentTypes.PPINTENT),
            b.a(PaymentTypes.PPSDKLES) -> resourceId = R.drawable.payu_phonepe

            // The plain literal "google_pay" is matched next to the TEZ value, so both keys give
            // the same drawable.
            b.a(PaymentTypes.TEZ), "google_pay" -> resourceId = R.drawable.payu_google_pay
            b.a(PaymentTypes.YESW) -> resourceId = R.drawable.payu_yespay
            "162b",
            b.a(PaymentTypes.KOTAK),
            b.a(PaymentTypes.KKBKENCC),
            b.a(PaymentTypes.KOTAKD) -> resourceId = R.drawable.payu_kotak

            // Card network logos; MAES and SMAE share the Maestro image, and RUPAY and RUPAYCC
            // share the RuPay image.
            b.a(PaymentTypes.VISA) -> resourceId = R.drawable.payu_visa
            b.a(PaymentTypes.DISCOVER) -> resourceId = R.drawable.payu_discover
            b.a(PaymentTypes.MAST) -> resourceId = R.drawable.payu_master_card
            b.a(PaymentTypes.MAES), b.a(PaymentTypes.SMAE) -> resourceId = R.drawable.payu_maestro
            b.a(PaymentTypes.JCB) -> resourceId = R.drawable.payu_jcb
            b.a(PaymentTypes.RUPAY), b.a(PaymentTypes.RUPAYCC) -> resourceId = R.drawable.payu_rupay
            b.a(PaymentTypes.AMEX) -> resourceId = R.drawable.payu_amex
            b.a(PaymentTypes.DINR) -> resourceId = R.drawable.payu_dinersclub
            b.a(PaymentTypes.USFBENCC) -> resourceId = R.drawable.payu_ujjivan_bank
            b.a(PaymentTypes.AUBLENCC) -> resourceId = R.drawable.payu_au_bank
            b.a(PaymentTypes.ESFBENCC) -> resourceId = R.drawable.payu_equitas_bank
            b.a(PaymentTypes.JSFBENCC), b.a(PaymentTypes.JANANB) -> resourceId =
                R.drawable.payu_jana_bank

            // Currency symbols follow, one drawable per code, with no shared branches.
            b.a(PaymentTypes.USD) -> resourceId = R.drawable.payu_usd
            b.a(PaymentTypes.EUR) -> resourceId = R.drawable.payu_eur
            b.a(PaymentTypes.JPY) -> resourceId = R.drawable.payu_jpy
            b.a(PaymentTypes.GBP) -> resourceId = R.drawable.payu_gbp
            b.a(PaymentTypes.CHF) -> resourceId = R.drawable.payu_chf
            b.a(PaymentTypes.SEK) -> resourceId = R.drawable.payu_sek
            b.a(PaymentTypes.DKK) -> resourceId = R.drawable.payu_dkk
            b.a(PaymentTypes.NOK) -> resourceId = R.drawable.payu_nok
            b.a(PaymentTypes.SGD) -> resourceId = R.drawable.payu_sgd
            b.a(PaymentTypes.AUD) -> resourceId = R.drawable.payu_aud
            b.a(PaymentTypes.CAD) -> resourceId = R.drawable.payu_cad
            b.a(PaymentTypes.AED) -> resourceId = R.drawable.payu_aed
            b.a(PaymentTypes.HKD) -> resourceId = R.drawable.payu_hkd
            b.a(PaymentTypes.QAR) -> resourceId = R.drawable.payu_qar
            b.a(PaymentTypes.SAR) -> resourceId = R.drawable.payu_sar
            b.a(PaymentTypes.OMR) -> resourceId = R.drawable.payu_omr
            b.a(PaymentTypes.ZAR) -> resourceId = R.drawable.payu_zar
            b.a(PaymentTypes.MYR) -> resourceId = R.drawable.payu_myr
            b.a(PaymentTypes.KWD) -> resourceId = R.drawable.payu_kwd
            b.a(PaymentTypes.MUR) -> resourceId = R.drawable.payu_mur
            b.a(PaymentTypes.LKR) -> resourceId = R.drawable.payu_lkr
            b.a(PaymentTypes.KES) -> resourceId = R.drawable.payu_kes
            b.a(PaymentTypes.NZD) -> resourceId = R.drawable.payu_nzd
            b.a(PaymentTypes.THB) -> resourceId = R.drawable.payu_thb
            b.a(PaymentTypes.BDT) -> resourceId = R.drawable.payu_bdt
            b.a(PaymentTypes.CNY) -> resourceId = R.drawable.payu_cny
            b.a(PaymentTypes.NPR) -> resourceId = R.drawable.payu_npr
            b.a(PaymentTypes.BHD) -> resourceId = R.drawable.payu_bhd
            b.a(PaymentTypes.INR) -> resourceId = R.drawable.payu_inr
            b.a(PaymentTypes.BAJFIN) -> resourceId = R.drawable.payu_emi_bajaj_finserv
            b.a(PaymentTypes.TWID) -> resourceId = R.drawable.payu_rewards_twid
            b.a(PaymentTypes.BDBLENCC) -> resourceId = R.drawable.payu_bandhan_bank
            b.a(PaymentTypes.SODEXO) -> resourceId = R.drawable.payu_sodexo
            b.a(PaymentTypes.ZESTMONEY) -> resourceId = R.drawable.payu_emi_zest_money
            b.a(PaymentTypes.SIMPL) -> resourceId = R.drawable.payu_simpl
        }
        // The Drawable? returned by j.g is checked for null below, and the callback is still made
        // when it is null.
        val drawable: Drawable? =
            j.g(_context, resourceId)
        // In both branches drawableType is Bitmap; only image differs, holding null when no
        // drawable came back for resourceId.
        val imageDetails: ImageDetails?
        if (drawable != null) {
            // CustomBrowserLogger.toBitmap turns the resource drawable into the Bitmap that
            // callers receive.
            val bitmap = CustomBrowserLogger.toBitmap(drawable)
            imageDetails = ImageDetails(drawableType = DrawableType.Bitmap, image = bitmap)
        } else {
            imageDetails = ImageDetails(drawableType = DrawableType.Bitmap, image = null)
        }
        // The callback gets the original key, not the resolved resource id, so callers can match
        // the answer to their request.
        callback.onBitmapReceived(key, imageDetails)
    }

    /**
     * Same lookup with payu_placeholder as the fallback, so an unmatched key still yields the
     * placeholder image.
     */
    operator fun get(key: String, callback: BitmapCallback) {
        get(key, R.drawable.payu_placeholder, callback)
    }

    /**
     * Fetches the URL directly, bypassing ImageCache and the pending-callback map, so repeated
     * calls fetch again each time.
     */
    fun getBitmapFromURL(
        imageUrl: String, callback: BitmapCallback
    ) {
        // The value of get() is passed straight on, so the callback runs only after the task hands
        // back its result, and it receives that result unchanged.
        val task =
            ImageFetchTask().execute(imageUrl).get()
        // The URL itself is used as the key in the callback.
        callback.onBitmapReceived(imageUrl, task)
    }

    /**
     * Cached and deduplicated URL load. updatedOn decides whether a cached image is still usable,
     * and defaultDrawableId supplies the image when the fetch yields none.
     */
    fun getBitmapFromURL(
        imageUrl: String?, updatedOn: Long, defaultDrawableId: Int, callback: BitmapCallback
    ) {
        // Null and empty URLs skip the cache and the fetch entirely; see the else branch at the
        // end.
        if (!imageUrl.isNullOrEmpty()) {
            val imageDetails =
                ImageDetails(
                    imageUrl = imageUrl,
                    defaultDrawableId = defaultDrawableId,
                    updatedOn = updatedOn
                )
            // This map is shared state keyed by URL; its list holds every callback still waiting
            // for that URL's image.
            val pendingCallbacks = CompletionManager.pendingCallbacks
            // No entry means no load is in progress for this URL.
            var callbacks = pendingCallbacks[imageDetails.imageUrl]
            // Only the first request for a URL loads the image; later requests wait for its result
            val isFirstRequest: Boolean
            if (callbacks == null) {
                callbacks = ArrayList()
                isFirstRequest = true
            } else {
                isFirstRequest = false
            }
            // The caller's callback is added before the load starts, so the first caller is
            // notified in the same loop as any later ones.
            callbacks.add(callback)
            pendingCallbacks[imageDetails.imageUrl] = callbacks

            // Later callers return right away; their callbacks run when the first caller's load
            // reaches the notify loop below.
            if (isFirstRequest) {
                val url = imageDetails.imageUrl
                val imageDetails1 =
                    ImageCache.cache[url]
                // The cache is reused only when the requested updatedOn is not newer than the
                // cached one. For example, with a cached updatedOn of 100, a request with 90 or
                // 100 reuses the cached image, while a request with 120 fetches again.
                if (imageDetails1 != null && imageDetails.updatedOn!! <= imageDetails1.updatedOn!!) {
                    imageDetails.drawableType = imageDetails1.drawableType
                    imageDetails.image = imageDetails1.image
                } else {
                    // Runs when there is no cache entry or the cached copy is older than the
                    // request.
                    val task =
                        ImageFetchTask().execute(url).get()
                    val image = task?.image
                    // With no fetched image, the default resource is shown instead. It is not
                    // cached, so a later request for this URL tries the fetch again.
                    if (image == null && imageDetails.defaultDrawableId != null) {
                        val drawable: Drawable? = j.g(_context, imageDetails.defaultDrawableId)
                        // If the default resource also gives no drawable, image stays null while
                        // drawableType is still Bitmap.
                        imageDetails.image =
                            if (drawable != null) CustomBrowserLogger.toBitmap(drawable) else null
                        imageDetails.drawableType = DrawableType.Bitmap
                    } else {
                        // A fetched result is stored in ImageCache together with the request's
                        // updatedOn, which is the value the freshness check above compares against
                        // next time.
                        imageDetails.image = image
                        imageDetails.drawableType = task?.drawableType
                        ImageCache.cache.put(
                            url,
                            imageDetails
                        )
                    }
                }

                // Each waiting callback gets its own new ImageDetails holding only drawableType
                // and image, so none of them holds the object stored in ImageCache.
                CompletionManager.pendingCallbacks[imageDetails.imageUrl]?.forEach { action ->
                    action.onBitmapReceived(
                        imageDetails.imageUrl,
                        ImageDetails(
                            drawableType = imageDetails.drawableType,
                            image = imageDetails.image
                        )
                    )
                }

                // Removing the entry after notifying ends this load; the next request for the URL
                // finds no list and starts a new lookup.
                CompletionManager.pendingCallbacks.remove(imageDetails.imageUrl)
            }
        } else {
            // A null URL is reported as an empty string, together with an ImageDetails built from
            // its defaults.
            callback.onBitmapReceived(
                imageUrl ?: "",
                ImageDetails()
            )
        }
    }
}
