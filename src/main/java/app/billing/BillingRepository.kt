/*
 * Connects to the store billing service, reads product details and owned purchases, checks each
 * purchase's signature, and records verified purchases and a privilege row in a local Room
 * database. A single instance comes from getInstance, and its init step builds the shared database
 * if needed. connect must run before the query and purchase methods because they use the lateinit
 * client. The repository is its own connection and purchase listener: a successful setup triggers
 * product-detail and purchase queries, and both queried and newly bought purchases flow into
 * processPurchases. That method consumes or acknowledges unacknowledged purchases through listener
 * classes and grants privileges for acknowledged ones, running database work in coroutines on the
 * IO dispatcher.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.room.Room
import app.billing2.AugmentedPurchase
import app.billing2.AugmentedSkuDetails
import app.billing2.Privilege
import app.billing2.Sku
import app.billing2.Skus
import app.privilege.PrivilegeManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.welnedor.android.converto.db.BillingDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * The private constructor forces creation through getInstance, so the process shares one client
 * and one listener.
 */
class BillingRepository private constructor(private val context: Context) : PurchasesUpdatedListener,
    BillingClientStateListener {
    private lateinit var client: BillingClient
    /**
     * The lazy wrapper defers reading BillingDatabase.instance until first access, and the init
     * block has set it by then; the value is the stream from the subscription DAO's
     * observeAllSkuDetails.
     */
    val purchaseDao = lazy { BillingDatabase.instance!!.subscriptionDao().observeAllSkuDetails() }
    /**
     * Same lazy pattern for the privilege stream, taken from the DAO named purchaseDao.
     */
    val entitlementDao = lazy { BillingDatabase.instance!!.purchaseDao().observePrivilege() }

    /**
     * Connects only when the client is not ready, so repeated calls while connected do nothing;
     * the outcome arrives later in onBillingSetupFinished or onBillingServiceDisconnected on this
     * object.
     */
    private fun ensureConnected() {
        if (!client.isReady) {
            client.startConnection(this)
        }
    }

    /**
     * Stores the purchase as an AugmentedPurchase, then writes privilege row 1 with ads off,
     * advanced on and -1 for batchs and conversions; the returned Job is ignored by
     * processPurchases.
     */
    fun disburseConsumableEntitlements(purchase: Purchase): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            BillingDatabase.instance!!.subscriptionDao().upsertPurchase(
                AugmentedPurchase(
                    oid = purchase.orderId,
                    sku = purchase.sku,
                    token = purchase.purchaseToken,
                    acknowledged = purchase.isAcknowledged,
                    renewing = purchase.isAutoRenewing,
                    json = purchase.originalJson,
                )
            )
            BillingDatabase.instance!!.purchaseDao().updatePrivilege(
                privilege = Privilege(ad = false, batchs = -1, conversions = -1, advanced = true, id = 1)
            )
        }
    }

    /**
     * Performs the same writes, with identical privilege values, for acknowledged non-consumable
     * purchases.
     */
    fun disburseNonConsumableEntitlement(purchase: Purchase): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            BillingDatabase.instance!!.subscriptionDao().upsertPurchase(
                AugmentedPurchase(
                    oid = purchase.orderId,
                    sku = purchase.sku,
                    token = purchase.purchaseToken,
                    acknowledged = purchase.isAcknowledged,
                    renewing = purchase.isAutoRenewing,
                    json = purchase.originalJson
                )
            )
            BillingDatabase.instance!!.purchaseDao().updatePrivilege(
                privilege = Privilege(ad = false, batchs = -1, conversions = -1, advanced = true, id = 1)
            )
        }
    }

    /**
     * Builds the client once, with pending purchases enabled and this object as purchase listener;
     * later calls reuse it and only reconnect if needed.
     */
    fun connect() {
        if (!this::client.isInitialized) {
            client = BillingClient.newBuilder(context)
                .enablePendingPurchases().setListener(this).build()
        }
        ensureConnected()
    }

    private fun processPurchases(purchases: Set<Purchase>): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            BillingDatabase.instance!!.purchaseDao().run {
                // Inserts a default Privilege when getPrivilege(1) finds none, before any purchase
                // is handled.
                if (getPrivilege(1) == null) {
                    insertPrivilege(Privilege())
                }
            }

            // Only PURCHASED entries are verified and can be kept; PENDING ones are only logged
            // and other states are dropped.
            val validPurchases = HashSet<Purchase>(purchases.size)
            Log.d("billing", "process purchases content\n$purchases")
            purchases.forEach {
                if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val originalJson = it.originalJson
                    val signature = it.signature
                    // Only true admits the purchase, so both the initial false and the null set on
                    // missing data or a failed check reject it.
                    var valid: Boolean? = false
                    //check validity
                    run {
                        if (TextUtils.isEmpty(originalJson) ||
                            TextUtils.isEmpty("YOUR_BASE64_ENCODED_PUBLIC_KEY") || TextUtils.isEmpty(signature)
                        ) {
                            Log.w(
                                "IABUtil/Security",
                                "Purchase verification failed: missing data."
                            )
                            valid = null
                            return@run
                        }
                        // A missing RSA algorithm is rethrown as RuntimeException, and a bad key
                        // spec throws IOException; either ends this coroutine instead of skipping
                        // just one purchase.
                        val key = try {
                            val decodedKey = Base64.decode("YOUR_BASE64_ENCODED_PUBLIC_KEY", 0)
                            val keyFactory = KeyFactory.getInstance("RSA")
                            keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
                        } catch (e: NoSuchAlgorithmException) {
                            throw RuntimeException(e)
                        } catch (e: InvalidKeySpecException) {
                            val errorMessage = "Invalid key specification: $e"
                            Log.w("IABUtil/Security", errorMessage)
                            throw IOException(errorMessage)
                        }
                        // A signature that is not valid Base64 skips this purchase with valid
                        // still false.
                        val sig = try {
                            Base64.decode(signature, 0)
                        } catch (e: IllegalArgumentException) {
                            Log.w("IABUtil/Security", "Base64 decoding failed.")
                            return@run
                        }
                        // Verifies SHA1withRSA over the JSON's UTF-8 bytes; key and signature
                        // exceptions are logged and leave valid false.
                        try {
                            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
                            signatureAlgorithm.initVerify(key)
                            signatureAlgorithm.update(originalJson.toByteArray())
                            valid = if (!signatureAlgorithm.verify(sig)) {
                                Log.w("IABUtil/Security", "Signature verification failed...")
                                null
                            } else true
                        } catch (e: NoSuchAlgorithmException) {
                            throw RuntimeException(e)
                        } catch (e: InvalidKeyException) {
                            Log.w("IABUtil/Security", "Invalid key specification.")
                        } catch (e: SignatureException) {
                            Log.w("IABUtil/Security", "Signature exception.")
                        }
                    }
                    if (valid == true) {
                        validPurchases.add(it)
                    }
                } else if (it.purchaseState == Purchase.PurchaseState.PENDING) {
                    Log.d("billing", "Received a pending purchase of SKU: ${it.sku}")
                }
            }
            // Splits by the consumable flag of the matching plan in Skus.allPlans; first throws if
            // a SKU has no plan there. Example: verified A (consumable) and B (not) give toConsume
            // = [A] and toAcknowledge = [B].
            val (toConsume, toAcknowledge) = validPurchases.partition {
                Skus.allPlans.first { sku -> it.sku == sku.sku }.consumable
            }
            toConsume.forEach {
                Log.d("billing", "consume ${it.sku}")
                // Acknowledged consumables are granted now; the rest are consumed first, and
                // ConsumeListener receives the result.
                if (it.isAcknowledged) {
                    disburseConsumableEntitlements(it)
                } else {
                    val consumeParams =
                        ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
                    client.consumeAsync(consumeParams, ConsumeListener(this@BillingRepository, it))
                }
            }

            // With no verified non-consumable purchase, a user reported as professional is reset
            // to the default Privilege.
            if (toAcknowledge.isEmpty()) {
                if (PrivilegeManager.getInstance().isProfessional()) {
                    // The reset runs in its own coroutine, and the enclosing coroutine does not
                    // wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        BillingDatabase.instance!!.purchaseDao().updatePrivilege(
                            privilege = Privilege()
                        )
                    }
                }
            } else {
                toAcknowledge.forEach {
                    // Acknowledged purchases get privileges at once; unacknowledged ones are
                    // acknowledged first, and AcknowledgePurchaseListener receives the outcome.
                    if (it.isAcknowledged) {
                        disburseNonConsumableEntitlement(it)
                    } else {
                        val ackPurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(it.purchaseToken)
                            .build()
                        client.acknowledgePurchase(
                            ackPurchaseParams,
                            AcknowledgePurchaseListener(this@BillingRepository, it)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the blocking queryPurchases calls off the calling thread and merges in-app and
     * subscription results into one set before processing.
     */
    fun queryPurchasesAsync() {
        CoroutineScope(Dispatchers.IO).launch {
            val purchases: MutableSet<Purchase> = HashSet()
            // A null result or null purchasesList adds nothing.
            client.queryPurchases(BillingClient.SkuType.INAPP).let { result ->
                Log.d("billing", "purchase INAPP results: " + result?.purchasesList?.size)
                result?.purchasesList?.let { purchases.addAll(it) }
            }
            val featureResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            // The when yields whether subscriptions are supported: OK gives true, a disconnect
            // starts a reconnect and gives false, and any other code is logged and gives false.
            when (featureResult.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> ensureConnected().run { false }
                BillingClient.BillingResponseCode.OK -> true
                else -> {
                    Log.w("billing", "is subscription supported response: ${featureResult.debugMessage}")
                    false
                }
            }.let { supported ->
                if (supported) {
                    client.queryPurchases(BillingClient.SkuType.SUBS).let { result ->
                        result?.purchasesList?.let { purchases.addAll(it) }
                        Log.d("billing", "purchase SUBS results: " + result?.purchasesList?.size)
                    }
                }
            }
            // Runs even with an empty set, which can still reset a professional privilege through
            // the empty toAcknowledge branch.
            processPurchases(purchases)
        }
    }

    /**
     * Opens the store's buy flow for the plan.
     */
    fun launchBillingFlow(activity: Activity, sku: AugmentedSkuDetails) {
        // Rebuilds SkuDetails from the JSON kept in AugmentedSkuDetails; the purchase outcome
        // arrives in onPurchasesUpdated.
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(sku.json)).build())
    }

    /**
     * Requests details for every SKU in the array under one type; SkuDetailsListener receives the
     * response together with the original array.
     */
    fun querySkuDetails(skuType: String, skuList: Array<out Sku>) {
        val builder: SkuDetailsParams.Builder = SkuDetailsParams.newBuilder()
        val skuDetailsParams = builder.setSkusList(skuList.map { it.sku }).setType(skuType).build()
        Log.d("billing", "query sku details for $skuType")
        client.querySkuDetailsAsync(skuDetailsParams, SkuDetailsListener(skuList))
    }

    /**
     * Reconnects immediately after losing the service.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("billing", "billing service disconnected")
        ensureConnected()
    }

    /**
     * On success, loads lifetime in-app details, subscription details and owned purchases; on any
     * other code, it only ensures privilege row 1 exists.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d("billing", "setup finished successfully")
            querySkuDetails(BillingClient.SkuType.INAPP, Skus.lifetime)
            querySkuDetails(BillingClient.SkuType.SUBS, Skus.subscriptions)
            queryPurchasesAsync()
        } else {
            Log.w("billing", "setup finished. ${billingResult.debugMessage}")

            CoroutineScope(Dispatchers.IO).launch {
                BillingDatabase.instance!!.purchaseDao().run {
                    if (getPrivilege(1) == null) {
                        insertPrivilege(Privilege())
                    }
                }
            }
        }
    }

    /**
     * Receives purchase results from launchBillingFlow and other purchase changes reported by the
     * client.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.i(
            "billing",
            "purchase updated: ${billingResult.responseCode}, ${billingResult.debugMessage}"
        )
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> ensureConnected().run { }
            BillingClient.BillingResponseCode.OK -> {
                val monitorList = Skus.subscriptions.map { it.sku }
                val tranByMonitor = purchases?.firstOrNull { it.sku in monitorList }

                // A null list on OK is ignored; otherwise duplicates collapse into a set before
                // processing.
                purchases?.let { processPurchases(it.toSet()) }
            }
            // For an item already owned, the owned purchases are reloaded so processPurchases can
            // grant its privilege.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("billing", billingResult.debugMessage)
                queryPurchasesAsync()
            }
            else -> Log.w("billing", "purchase update. ${billingResult.debugMessage}")
        }
    }

    companion object {
        @Volatile
        private var instance: BillingRepository? = null

        /**
         * Double-checked locking on the volatile field creates one instance, keeping the
         * application context when available so the repository does not hold an Activity.
         */
        fun getInstance(context: Context): BillingRepository {
            return instance
                ?: synchronized(BillingRepository::class.java) {
                    instance ?: BillingRepository(context.applicationContext ?: context)
                        .also { instance = it }
                }
        }
    }

    /**
     * Builds the shared Room database once with the same double-checked locking, before any DAO
     * access through BillingDatabase.instance!!.
     */
    init {
        if (BillingDatabase.instance == null) {
            synchronized(BillingDatabase::class.java) {
                if (BillingDatabase.instance == null) {
                    BillingDatabase.instance = Room.databaseBuilder(
                        context,
                        BillingDatabase::class.java,
                        "converto_purchase"
                    ).build()
                }
            }
        }
    }
}
