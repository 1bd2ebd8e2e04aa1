/*
 * Checks that PrivilegeManager's stored row gates the app. The tests cover the purchase screen
 * built from the stored plans, a buy that leaves the row unpaid, the daily free quota spent by the
 * worker and then renewed, and a pro row that lifts every gate. @Before starts the splash so the
 * billing database is seeded and waits for row 1; setRow then puts the exact row a test needs into
 * both the database and the manager. The last test restores a default row in finally.
 */
package com.welnedor.android.converto.privilege

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Privilege
import app.billing2.Source
import app.billing2.Target
import app.billing2.Task
import app.conversion.ConversionRegistry
import app.conversion.Format
import app.conversion.LanguageSettings
import app.privilege.PrivilegeManager
import com.welnedor.android.converto.MainApplication
import com.welnedor.android.converto.components.activity.ConversionActivity
import com.welnedor.android.converto.components.activity.MainActivity
import com.welnedor.android.converto.components.activity.ParametersActivity
import com.welnedor.android.converto.components.activity.SplashActivity
import com.welnedor.android.converto.db.BillingDatabase
import com.welnedor.android.converto.pollMainLooper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import viewmodel.TaskViewModel
import viewmodel.executeTasksCoroutine
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PurchaseTest {
    /**
     * Getters, so every use fetches the current instance instead of one captured when the test
     * object was built.
     */
    private val privileges get() = BillingDatabase.instance!!.purchaseDao()
    private val manager get() = PrivilegeManager.getInstance()

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun <T> waitFor(value: () -> T?): T = pollMainLooper(1500, value)

    /**
     * The row as the user starts a day with it, handed to PrivilegeManager as its observer is. The manager
     * observes a LiveData that lives as long as the process; Robolectric clears the main looper at each
     * test's end, so a delivery that an earlier test left queued is lost and that LiveData posts no more.
     * The row is written again if a late write replaced it, and held until it stays for 20 polls.
     */
    private fun setRow(row: Privilege) {
        var steady = 0
        waitFor {
            // A late write from the app can replace the row in the database, so each poll writes
            // it back if it differs.
            if (io { privileges.getPrivilege(1) } != row) io { privileges.upsertPrivilege(row) }
            // Only a manager mismatch resets the count, so the row is returned after 20
            // consecutive polls on which the manager already held it.
            if (manager.conversions != row) { steady = 0; manager.onChanged(row) }
            row.takeIf { ++steady >= 20 }
        }
    }

    @Before
    fun start() {
        // today's use is recorded, so the start-up does not renew the row a test writes
        LanguageSettings.instance.writeValue("last_used_ts", System.currentTimeMillis())
        // The splash's start-up is what the wait at the end relies on to make row 1 readable.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // A process has one worker; stop those that earlier tests' applications started.
        Thread.getAllStackTraces().keys.filter { it.name == "convert" }.sortedBy { it.id }.dropLast(1).forEach { it.interrupt() }
        waitFor { io { privileges.getPrivilege(1) } }
    }

    private fun purchaseScreen(): ProfessionalPurchaseActivity {
        val activity = Robolectric.buildActivity(ProfessionalPurchaseActivity::class.java).setup().get()
        // The screen is ready once all four plan rows are present in skuContentView.
        waitFor { activity.skuContentView.takeIf { it.childCount == 4 } }
        return activity
    }

    @Test
    fun startStoresThePlansAndTheScreenListsThemWithTheYearlyOneChosen() {
        val plans = listOf("pro.sub.month.v1", "pro.sub.season.v1", "pro.sub.year.v1", "pro.upgrade.v1")
        // Waits until every plan id has stored details; a single null keeps the polling going.
        waitFor { plans.map { io { BillingDatabase.instance!!.subscriptionDao().getSkuDetails(it) } }.takeIf { null !in it } }
        val seeded = io { privileges.getPrivilege(1) }!!
        assertTrue(seeded.batchs == 1 && !seeded.advanced && !seeded.isRestricted())

        val activity = purchaseScreen()
        val rows = (0 until 4).map { activity.skuContentView.getChildAt(it) }
        fun texts(id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Monthly", "Quarterly", "Yearly", "Lifetime"), texts(R.id.sku_time_unit))
        assertEquals(listOf("US$1.99", "US$3.98", "US$5.97", "US$1.99"), texts(R.id.sku_price))
        // Discounts compare with paying monthly: quarterly 3.98 against 3 × 1.99 = 5.97 saves 33%,
        // and yearly 5.97 against 12 × 1.99 = 23.88 saves 75%.
        assertEquals(listOf("", "Save 33%", "Save 75%", ""), texts(R.id.sku_discount))
        // The yearly row starts selected and is the one that shows the hot badge.
        assertEquals(listOf(false, false, true, false), rows.map { it.isSelected })
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.sku_hot).visibility)
        assertTrue(activity.actionButton.isEnabled)
        assertEquals("Start free trial", activity.actionButton.text)
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.professional_feature_content).adapter!!.itemCount)
    }

    @Test
    fun buyEndsUnpaidAndLeavingAsksBeforeClosing() {
        setRow(Privilege())
        val activity = purchaseScreen()
        activity.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The buy flow ends off the main thread, so a real pause lets it settle before the row is
        // checked as unchanged.
        Thread.sleep(300)
        assertEquals(Privilege(), io { privileges.getPrivilege(1) })
        assertFalse(manager.isProfessional())

        // Back shows a confirm dialog instead of closing; only its negative button finishes the
        // screen.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        dialog.findViewById<Button>(R.id.negative_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWorkerSpendsTheThreeFreeConversionsAndTheQuotaRenewsTheNextDay() {
        val app = RuntimeEnvironment.getApplication()
        // Today's use is recorded again, so no renewal runs between setRow and the conversions.
        LanguageSettings.instance.writeValue("last_used_ts", System.currentTimeMillis())
        setRow(Privilege())
        assertTrue(manager.hasConversions())

        val wav = Format(2, "WAV", "audio/x-wav", "wav", 3, "MP3", "", "Waveform audio")
        val mp3 = Format(2, "MP3", "audio/mpeg", "mp3", 3, "WAV", "-vn", "MPEG audio")
        val input = File(app.cacheDir, "quota.wav").apply { writeBytes(silence()) }
        // Three tasks from one input, each spending one of the default row's three conversions.
        val tasks = (1..3).map {
            Task(0, Source(0, input.absolutePath, "quota.wav", input.length(), wav), Target(0, "", "quota$it.mp3", 0, mp3), "", 0, 0, 0)
        }
        io { runBlocking { executeTasksCoroutine(tasks, TaskViewModel(app)) } }
        // The database reaches zero first; the manager sees it only when its observer delivers, so
        // it is awaited separately.
        waitFor { io { privileges.getPrivilege(1) }!!.takeIf { it.conversions == 0 } }
        waitFor { manager.conversions?.takeIf { it.conversions == 0 } }
        assertFalse(manager.hasConversions())

        // 86_400_000 ms is 24 hours, so the last use now falls on the previous day.
        LanguageSettings.instance.writeValue("last_used_ts", System.currentTimeMillis() - 86_400_000L)
        // the new day is seen at once, or by the renewal that an earlier check's usage record made; the
        // stored row is handed over as setRow does, since the LiveData may deliver no more
        waitFor { manager.apply { io { privileges.getPrivilege(1) }?.let(::onChanged) }.takeIf { it.hasConversions() } }
        // The renewal writes the full quota of 3 back to the stored row.
        waitFor { io { privileges.getPrivilege(1) }!!.takeIf { it.conversions == 3 } }
    }

    /** One second of 8 kHz mono 16-bit silence as a WAV file. */
    private fun silence(): ByteArray = ByteBuffer.allocate(16044).order(ByteOrder.LITTLE_ENDIAN).apply {
        // 16044 bytes is the 44 byte header plus 16000 data bytes, one second at 8000 samples of 2
        // bytes; the RIFF field holds 16036, the size after its first 8 bytes.
        put("RIFF".toByteArray()).putInt(16036).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(16000)
    }.array()

    @Test
    fun aProRowWrittenByTheTestLiftsTheQuotaBatchAdvancedAndProFormatGates() {
        val mp3 = Format(2, "MP3", "audio/mpeg", "mp3", 3, "FLAC", "", "MPEG audio")
        val flac = Format(2, "FLAC", "audio/flac", "flac", 11, "MP3", "", "Lossless audio")
        // The source offers both formats; flac is the one that only the pro row may pick.
        val source = Source(7, "/none/gate.mp3", "gate.mp3", 1, mp3).apply { items.addAll(listOf(mp3, flac)) }
        val app = RuntimeEnvironment.getApplication()
        ConversionRegistry.instance.formats.apply { clear(); addAll(listOf(mp3, flac)) }
        val input = File(app.cacheDir, "batch.mp3").apply { writeBytes(ByteArray(64)) }
        val intent = Intent(app, ParametersActivity::class.java)
            .putExtra("source", source).putExtra("target", Target(7, "", "gate.mp3", 0, mp3))
        // Runs the same three gated actions for the current row: turning on advanced options,
        // choosing FLAC in the format sheet, and adding a second file on ConversionActivity. It
        // returns the parameters screen together with every activity or action those steps
        // started.
        fun gates(): Pair<ParametersActivity, List<String>> {
            val activity = Robolectric.buildActivity(ParametersActivity::class.java, intent).setup().get()
            activity.findViewById<SwitchCompat>(R.id.parameter_adv).isChecked = true
            activity.findViewById<View>(R.id.parameter_format).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val formats = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.formats_content)
            // The list is measured and laid out by hand so that its children exist before the FLAC
            // row is searched for.
            formats.measure(0, 0); formats.layout(0, 0, 1080, 1920)
            (0 until formats.childCount).map { formats.getChildAt(it) }
                .first { it.findViewById<TextView?>(R.id.child_name)?.text == "FLAC" }.performClick()
            val conversion = Robolectric.buildActivity(ConversionActivity::class.java, Intent(app, ConversionActivity::class.java)
                .putExtra("input", input.absolutePath).putExtra("source_format", "audio/mpeg")).setup().get()
            waitFor { conversion.tasks.takeIf { it.size == 1 } }
            // the screen's add button, not the rows' buttons of the same id
            (conversion.findViewById<View>(R.id.task_content).parent as ViewGroup).children.first { it.id == R.id.task_more }.performClick()
            // generateSequence drains the shadow's queue until it returns null; an entry with no
            // component, such as the document picker, is named by its action.
            return activity to generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className ?: it.action!! }
                .filterNot { it == MainActivity::class.java.name }.toList() // the splash's own next screen
        }
        try {
            setRow(Privilege(conversions = 0))
            assertFalse(manager.hasConversions())
            val (free, opened) = gates()
            // With no conversions left, all three gates open the purchase screen, and the
            // parameters keep advanced off and MP3.
            assertEquals(List(3) { ProfessionalPurchaseActivity::class.java.name }, opened)
            assertFalse(free.findViewById<SwitchCompat>(R.id.parameter_adv).isChecked)
            assertEquals("MP3", free.findViewById<TextView>(R.id.parameter_format).text)

            // Constructor values are used as they stand; this is the row the test treats as pro,
            // and it reports conversions available.
            setRow(Privilege(1, false, -1, -1, true))
            assertTrue(manager.hasConversions())
            val (pro, none) = gates()
            // With the pro row the add control opens only the document picker, and both advanced
            // and FLAC hold.
            assertEquals(listOf(Intent.ACTION_OPEN_DOCUMENT), none)
            assertEquals(View.VISIBLE, pro.findViewById<View>(R.id.parameter_adv_content).visibility)
            assertEquals("FLAC", pro.findViewById<TextView>(R.id.parameter_format).text)
        } finally {
            // Puts back the default row so that later tests sharing the database start from it.
            io { privileges.upsertPrivilege(Privilege()) }
        }
    }
}
