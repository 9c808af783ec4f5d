// Stand-in for the device-risk SDK (not served by a registry): only what the app calls.
package cn.tongdun.mobrisk.beans;

/** What the SDK collects of the device; each field is reported under its own name. */
public class DeviceInfo {
    public String packageName, filesAbsolutePath, brand, manufacturer, model, hardware, fingerprint, product, androidId,
            allowMockLocation, screenResolution, screenInches, coresCount, cpuProcessor, abiType, availableMemory,
            availableStorage, language, country, timezone, root, xposed, magisk, hook, emulator, vpn;
    public int debug;
}
