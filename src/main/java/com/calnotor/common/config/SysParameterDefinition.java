package com.calnotor.common.config;

/**
 * A setting named getPreParaStr() + "." + getKey(), e.g. calnotor.excel.max_row_num. Its value is
 * the JVM system property of that name (-Dcalnotor.excel.max_row_num=1000), else getDefaultVal();
 * it is read on each call, so a setting made before an export is the one that export uses.
 */
public interface SysParameterDefinition {

    String getKey();

    String getDesc();

    String getPreParaStr();

    String getDefaultVal();

    /**
     * Callers pass 0L; system properties hold one value for every id.
     */
    default String getVal(Long id) {
        return System.getProperty(getPreParaStr() + "." + getKey(), getDefaultVal());
    }

    default int getIntVal(Long id) {
        return Integer.parseInt(getVal(id));
    }
}
