/*
 * Declares the single core setting, the folder that exports are written to, as an enum constant
 * whose key, description and default feed the SysParameterDefinition lookup.
 */
package com.calnotor.common.config;

public class CoreProperties {

    /**
     * Parameters under the prefix calnotor.core; default_export_path defaults to the JVM's temp dir,
     * and the folder must exist.
     */
    public enum SYS_CONFIG implements SysParameterDefinition {

        /**
         * The default is read from java.io.tmpdir once, when the enum class is initialised, so
         * changing that property later does not move the default.
         */
        default_export_path("default_export_path", "默认导出路径", System.getProperty("java.io.tmpdir"));

        String key, desc, defaultVals;

        SYS_CONFIG(String key, String desc, String defaultVals) {
            this.key = key;
            this.desc = desc;
            this.defaultVals = defaultVals;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public String getPreParaStr() {
            // Shared by every constant, so this setting's full property name is
            // calnotor.core.default_export_path.
            return "calnotor.core";
        }

        @Override
        public String getDefaultVal() {
            return defaultVals;
        }
    }
}
