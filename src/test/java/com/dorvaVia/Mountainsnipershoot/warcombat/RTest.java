/*
 * Builds the app's resources with aapt, then checks that every constant in each nested R class
 * matches an entry in aapt's resource dump, giving the same hex id, package, type and name.
 */
package com.dorvaVia.Mountainsnipershoot.warcombat;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdResolvesInPackagedApp() throws Exception {
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S",
                "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_")
                .inheritIO().start().waitFor());
        Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
        // The "\A" delimiter makes the scanner return the whole dump output as one token.
        String out = new java.util.Scanner(dump.getInputStream()).useDelimiter("\\A").next();
        // For example, field app_name in R$string with id 0x7f040000 must appear as "0x7f040000
        // <package>:string/app_name:".
        for (Class<?> type : R.class.getClasses())
            for (Field id : type.getFields())
                assertTrue(id.getName(), out.contains(String.format("0x%08x %s/%s:", id.getInt(null),
                        type.getName().replace(".R$", ":"), id.getName())));
    }
}
