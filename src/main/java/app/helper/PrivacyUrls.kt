/*
 * Holds the legal-document URLs and builds the final links from them. The default and per-vendor
 * privacy and agreement pages sit on a fixed host, two pages hang off ServerConfig.baseUrl(), and
 * one is a bundled asset. Every getter passes its URL through appendHeaders, so each link carries
 * the Common.headers entries present at call time. The vendor getters test GlobalInstance flags in
 * a fixed order.
 */
package app.helper

import com.dreamlin.data_core.interceptor.Common
import com.hnly.zadsg.global.GlobalInstance

object PrivacyUrls {

    //隐私政策
    const val privacyUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-privacy.html"

    //华为隐私政策
    val huaweiPrivacyUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-huawei-privacy.html"

    //荣耀隐私政策
    val honorPrivacyUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-honor-privacy.html"

    //vivo隐私政策
    val vivoPrivacyUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-vivo-privacy.html"

    //小米隐私政策
    val xiaomiPrivacyUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-xiaomi-privacy.html"

    //OPPO隐私政策
    val oppoPrivacyUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-oppo-privacy.html"

    //用户协议
    const val agreementUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-agreement.html"

    //华为用户协议
    val huaweiAgreementUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-huawei-agreement.html"

    //荣耀用户协议
    val honorAgreementUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-honor-agreement.html"

    //vivo用户协议
    val vivoAgreementUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-vivo-agreement.html"

    //小米用户协议
    val xiaomiAgreementUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-xiaomi-agreement.html"

    //OPPO用户协议
    val oppoAgreementUrl =
        "https://assets.cdn.example/app/privacy/zadsg/zadsg-oppo-agreement.html"

    //第三方信息共享清单
    fun getThirdPartyUrl(): String {
        // The page is loaded from the app's bundled assets, yet it still gets the header query
        // string like the remote pages.
        return appendHeaders("file:////android_asset/web/third.html")
    }

    //隐私政策
    fun getPrivacyUrl(): String {
        // Unlike getVendorPrivacyUrl, this page is resolved against ServerConfig.baseUrl() instead
        // of the fixed document host.
        return appendHeaders(ServerConfig.baseUrl() + "privacy.html")
    }

    //按渠道获取用户协议
    fun getVendorAgreementUrl(): String {
        return appendHeaders(
            when {
                // The first true flag wins, so a device reporting both Huawei and Honor gets the
                // Huawei page. With no match, the default agreementUrl is used.
                GlobalInstance.isHuawei() -> huaweiAgreementUrl
                GlobalInstance.isXiaomi() -> xiaomiAgreementUrl
                GlobalInstance.isVivo() -> vivoAgreementUrl
                GlobalInstance.isOppo() -> oppoAgreementUrl
                GlobalInstance.isHonor() -> honorAgreementUrl
                else -> agreementUrl
            }
        )
    }

    //第三方清单
    fun getThirdPageUrl(): String {
        // A fixed remote page, unlike getThirdPartyUrl, which points at a bundled asset.
        return appendHeaders("https://pages.service.example/thirdPage.html")
    }

    //用户协议
    fun getAgreementUrl(): String {
        return appendHeaders(ServerConfig.baseUrl() + "agreement.html")
    }

    //按渠道获取隐私政策
    fun getVendorPrivacyUrl(): String {
        // Same order and fallback as getVendorAgreementUrl.
        return appendHeaders(
            when {
                GlobalInstance.isHuawei() -> huaweiPrivacyUrl
                GlobalInstance.isXiaomi() -> xiaomiPrivacyUrl
                GlobalInstance.isVivo() -> vivoPrivacyUrl
                GlobalInstance.isOppo() -> oppoPrivacyUrl
                GlobalInstance.isHonor() -> honorPrivacyUrl
                else -> privacyUrl
            }
        )
    }

    //把公共请求头作为参数拼到url后
    fun appendHeaders(url: String): String {
        // This builds "url?k1=v1&k2=v2" in the map's iteration order, or "url&k1=v1..." when url
        // already has a query.
        var mUrl = if (url.contains("?")) "$url&" else "$url?"
        // Keys and values are inserted as they are, without URL encoding. The map is read at each
        // call, so later header changes show up in newly built links.
        Common.headers.entries.forEach {
            mUrl = "$mUrl${it.key}=${it.value}&"
        }
        // This drops the last character: the trailing "&", or the lone "?" or "&" when there are
        // no headers, which returns url unchanged.
        return mUrl.substring(0, (mUrl.length - 1))
    }
}
