/*
 * Singleton that forwards every permission check to one active ROM profile. The profile is found
 * on the first read of activeRom by asking each entry of romList, in order, whether it matches the
 * device. The first match is cached for the life of the process, and UnknownRom is used when none
 * matches. Building romList constructs every profile, whose init blocks read system properties and
 * so load the getprop snapshot.
 */
package app.rom

import android.content.Context

object RomPermissionChecker : PermissionChecker {

    private val activeRomLazy = lazy(ActiveRomFinder)
    /**
     * Order is priority: a device whose brand is google matches GenericRom before AsusRom(0) or
     * SharpCoolpadRom(1), which also list google as a brand.
     */
    private val romList = arrayOf(
            GenericRom(),

            HuaweiHonorRom(),
            XiaomiRom(),
            OppoRealmeRom(),
            VivoRom(),

            OnePlusSamsungRom(1),
            OnePlusSamsungRom(0),

            MeizuQikuRom(0),
            GioneeSonyNubiaRom(1),
            SmartisanZteRom(0),
            LgeHtcRom(1),
            LgeHtcRom(0),
            LenovoRom(),
            GioneeSonyNubiaRom(0),
            EssentialRom(),
            AsusRom(1),
            MeizuQikuRom(1),

            AsusRom(0),
            GioneeSonyNubiaRom(2),

            SmartisanZteRom(1),


            SharpCoolpadRom(1),


            AsusRom(2),
            SharpCoolpadRom(0),
            XiaolajiaoRom()
            )
    val activeRom: RomPermissionBase
        get() = activeRomLazy.value

    override fun hasNotificationPermission(ctx: Context, packageName: String, uid: Int,appOp:Int): Boolean {
        return activeRom.hasNotificationPermission(ctx, packageName, uid,appOp)
    }

    override fun hasWriteSettingsPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        return activeRom.hasWriteSettingsPermission(ctx, packageName, uid)
    }

    override fun hasUsageAccessPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        return activeRom.hasUsageAccessPermission(ctx, packageName, uid)
    }

    override fun hasOverlayPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        return activeRom.hasOverlayPermission(ctx, packageName, uid)
    }

    override fun hasUnknownSourcesPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        return activeRom.hasUnknownSourcesPermission(ctx, packageName, uid)
    }

    override fun hasBatteryOptimizationPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        return activeRom.hasBatteryOptimizationPermission(ctx, packageName, uid)
    }


    private object ActiveRomFinder : () -> RomPermissionBase {
        override fun invoke(): RomPermissionBase {
            // The first profile whose matchesDevice is true wins, so later entries are never
            // consulted for that device.
            for (p in romList)
                if (p.matchesDevice()) return p

            // No known ROM matched the device
            return UnknownRom()
        }
    }
}
