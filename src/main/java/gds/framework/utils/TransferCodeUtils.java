/*
 * Resolves a code value to its display label, consulting custom code definitions before the shared
 * code table.
 */
package gds.framework.utils;

public class TransferCodeUtils {
	
	/**
	 * 自定义码值配置中有该码值类型时从自定义码值中取名称，否则从码值表中取
	 */
	public static String getLabelByValue(String codeType, String codeValue) {
		// A code type defined in both sources always takes its label from the custom definitions.
		if(CodeCustomUtils.hasCodeType(codeType)) {
			return CodeCustomUtils.getLabelByValue(codeType,codeValue,codeValue);
		}
		return CodeUtils.getLabelByValue(codeType,codeValue,codeValue);
	}

}
