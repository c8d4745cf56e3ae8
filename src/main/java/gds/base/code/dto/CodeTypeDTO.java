/*
 * Serializable value holder for one code type record, with a plain getter and setter for each
 * field. All nine fields, seqNO among them, are strings. toString prints every field, and hashCode
 * folds all nine fields into a single int.
 */
package gds.base.code.dto;

import java.io.Serializable;

public class CodeTypeDTO implements Serializable {
	/**
	 * Fixed version id; Java serialization rejects streams written with a different value.
	 */
	private static final long serialVersionUID = 1L;
	private String codeType;
	private String codeTypeName;
	private String isStandard;
	private String codeDesc;
	private String canAdd;
	private String parentCodeType;
	private String seqNO;
	private String serviceProviderName;
	private String moduleName;

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public String getCodeTypeName() {
		return codeTypeName;
	}

	public void setCodeTypeName(String codeTypeName) {
		this.codeTypeName = codeTypeName;
	}

	public String getIsStandard() {
		return isStandard;
	}

	public void setIsStandard(String isStandard) {
		this.isStandard = isStandard;
	}

	public String getCodeDesc() {
		return codeDesc;
	}

	public void setCodeDesc(String codeDesc) {
		this.codeDesc = codeDesc;
	}

	public String getCanAdd() {
		return canAdd;
	}

	public void setCanAdd(String canAdd) {
		this.canAdd = canAdd;
	}

	public String getParentCodeType() {
		return parentCodeType;
	}

	public void setParentCodeType(String parentCodeType) {
		this.parentCodeType = parentCodeType;
	}

	public String getSeqNO() {
		return seqNO;
	}

	public void setSeqNO(String seqNO) {
		this.seqNO = seqNO;
	}

	public String getServiceProviderName() {
		return serviceProviderName;
	}

	public void setServiceProviderName(String serviceProviderName) {
		this.serviceProviderName = serviceProviderName;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	@Override
	public String toString() {
		// Every field appears in the text, and a null field prints as the word null.
		return "CodeTypeDTO [codeType=" + codeType + ", codeTypeName="
				+ codeTypeName + ", isStandard=" + isStandard + ", codeDesc="
				+ codeDesc + ", canAdd=" + canAdd + ", parentCodeType="
				+ parentCodeType + ", seqNO=" + seqNO
				+ ", serviceProviderName=" + serviceProviderName
				+ ", moduleName=" + moduleName + "]";
	}

	/**
	 * Uses the usual 31-based fold: each step multiplies the running value by 31 and adds the next
	 * field's hash, with null counted as 0, so the field order changes the outcome. The arithmetic
	 * wraps in int. For example, with only canAdd set to a string whose hash is h, the result is
	 * 31^9 + h*31^8, truncated to 32 bits.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting at 1 rather than 0 means an object whose fields are all null still hashes to
		// 31^9, which wraps to a non-zero value.
		int result = 1;
		result = prime * result + ((canAdd == null) ? 0 : canAdd.hashCode());
		result = prime * result
				+ ((codeDesc == null) ? 0 : codeDesc.hashCode());
		result = prime * result
				+ ((codeType == null) ? 0 : codeType.hashCode());
		result = prime * result
				+ ((codeTypeName == null) ? 0 : codeTypeName.hashCode());
		result = prime * result
				+ ((isStandard == null) ? 0 : isStandard.hashCode());
		result = prime * result
				+ ((moduleName == null) ? 0 : moduleName.hashCode());
		result = prime
				* result
				+ ((parentCodeType == null) ? 0 : parentCodeType.hashCode());
		result = prime * result + ((seqNO == null) ? 0 : seqNO.hashCode());
		result = prime
				* result
				+ ((serviceProviderName == null) ? 0 : serviceProviderName
						.hashCode());
		return result;
	}
}
