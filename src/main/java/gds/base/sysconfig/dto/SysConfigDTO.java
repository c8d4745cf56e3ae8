/*
 * Serializable holder for one system parameter row, keyed by paramCode, that carries its current
 * and previous value together with descriptive and limiting attributes. Every attribute, including
 * the numeric bounds and the sort number, is kept as a String, so any parsing or range check
 * happens elsewhere. The service layer caches collections of these objects and matches them by
 * paramCode. The toString and hashCode methods both cover all twelve fields.
 */
package gds.base.sysconfig.dto;

import java.io.Serializable;

public class SysConfigDTO implements Serializable{
    
	/**
	 * Fixed version id, so a serialized instance stays readable as long as the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Lookup key: SysConfigServiceImpl filters its cached list by exact, case-sensitive equality
	 * on this value.
	 */
	private String paramCode;
    private String appModuleName;//所属业务模块 
    private String paramName;//参数名 
    private String currentlyValue;//当前值 
    private String lastValue;//上次值 
    private String paramDesc;//参数描述 
    private String paramValueType;//参数值类型
    private String canUpdate;//是否可修改 
    /**
     * Both bounds are plain strings and no code here compares them with a value.
     */
    private String maxNumber;//数字最大值 
    private String minNumber;//数字最小值
    private String seqNO;//排序号
    private String appModuleFilter;//模块查询条件
    
	public String getParamCode() {
		return paramCode;
	}
	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}
	public String getAppModuleName() {
		return appModuleName;
	}
	public void setAppModuleName(String appModuleName) {
		this.appModuleName = appModuleName;
	}
	public String getParamName() {
		return paramName;
	}
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	public String getCurrentlyValue() {
		return currentlyValue;
	}
	public void setCurrentlyValue(String currentlyValue) {
		this.currentlyValue = currentlyValue;
	}
	public String getLastValue() {
		return lastValue;
	}
	public void setLastValue(String lastValue) {
		this.lastValue = lastValue;
	}
	public String getParamDesc() {
		return paramDesc;
	}
	public void setParamDesc(String paramDesc) {
		this.paramDesc = paramDesc;
	}
	public String getParamValueType() {
		return paramValueType;
	}
	public void setParamValueType(String paramValueType) {
		this.paramValueType = paramValueType;
	}
	public String getCanUpdate() {
		return canUpdate;
	}
	public void setCanUpdate(String canUpdate) {
		this.canUpdate = canUpdate;
	}
	public String getMaxNumber() {
		return maxNumber;
	}
	public void setMaxNumber(String maxNumber) {
		this.maxNumber = maxNumber;
	}
	public String getMinNumber() {
		return minNumber;
	}
	public void setMinNumber(String minNumber) {
		this.minNumber = minNumber;
	}
	public String getSeqNO() {
		return seqNO;
	}
	public void setSeqNO(String seqNO) {
		this.seqNO = seqNO;
	}
	public String getAppModuleFilter() {
		return appModuleFilter;
	}
	public void setAppModuleFilter(String appModuleFilter) {
		this.appModuleFilter = appModuleFilter;
	}
	/**
	 * Prints every field, including nulls written as the word null.
	 */
	@Override
	public String toString() {
		return "SysConfigDTO [paramCode=" + paramCode + ", appModuleName=" + appModuleName + ", paramName=" + paramName
				+ ", currentlyValue=" + currentlyValue + ", lastValue=" + lastValue + ", paramDesc=" + paramDesc
				+ ", paramValueType=" + paramValueType + ", canUpdate=" + canUpdate + ", maxNumber=" + maxNumber
				+ ", minNumber=" + minNumber + ", seqNO=" + seqNO + ", appModuleFilter=" + appModuleFilter + "]";
	}
	/**
	 * Folds the twelve fields in a fixed order: each step multiplies the running result by 31 and
	 * adds the field's hash, or 0 for null. With every field null the result is 31 to the twelfth
	 * power wrapped to a 32-bit int, since overflow wraps silently. Because order counts, swapping
	 * the values of two fields usually changes the hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appModuleFilter == null) ? 0 : appModuleFilter.hashCode());
		result = prime * result + ((appModuleName == null) ? 0 : appModuleName.hashCode());
		result = prime * result + ((canUpdate == null) ? 0 : canUpdate.hashCode());
		result = prime * result + ((currentlyValue == null) ? 0 : currentlyValue.hashCode());
		result = prime * result + ((lastValue == null) ? 0 : lastValue.hashCode());
		result = prime * result + ((maxNumber == null) ? 0 : maxNumber.hashCode());
		result = prime * result + ((minNumber == null) ? 0 : minNumber.hashCode());
		result = prime * result + ((paramCode == null) ? 0 : paramCode.hashCode());
		result = prime * result + ((paramDesc == null) ? 0 : paramDesc.hashCode());
		result = prime * result + ((paramName == null) ? 0 : paramName.hashCode());
		result = prime * result + ((paramValueType == null) ? 0 : paramValueType.hashCode());
		result = prime * result + ((seqNO == null) ? 0 : seqNO.hashCode());
		return result;
	}
    
    
        
}
