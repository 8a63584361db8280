/*
 * Declares Excel settings for the shared system-parameter mechanism. Each constant supplies its
 * key, description, default text and the common prefix.
 */
package com.calnotor.excel;

import com.calnotor.common.config.SysParameterDefinition;

public class PropertiesExcel {

    /**
     * Parameters under the prefix calnotor.excel; max_row_num defaults to 500000, the same value as
     * PackageExcelExport.maxRowNum.
     */
    public enum CONFIG implements SysParameterDefinition {

        /**
         * Read by each PackageExcelExport constructor through getIntVal(0L), which sets the split
         * size for that export.
         */
        max_row_num("max_row_num", "excel最多保存行数", "500000");

        String key, desc, defaultVals;

        CONFIG(String key, String desc, String defaultVals) {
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
            // The same prefix is returned for every constant, so all of them sit under one group.
            return "calnotor.excel";
        }

        @Override
        public String getDefaultVal() {
            return defaultVals;
        }
    }
}
