/*
 * Serializable bean carrying one code entry as five strings (type, value, label, sequence number
 * and status), each read and written through a plain getter and setter pair, with every field
 * starting as null.
 */
package gds.base.code.dto;

import java.io.Serializable;

public class CodeListDTO implements Serializable {
	/**
	 * Fixed version id so serialized copies stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String codeType;
	private String codeValue;
	private String codeLabel;
	private String seqNO;
	private String infoStatus;

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public String getCodeValue() {
		return codeValue;
	}

	public void setCodeValue(String codeValue) {
		this.codeValue = codeValue;
	}

	public String getCodeLabel() {
		return codeLabel;
	}

	public void setCodeLabel(String codeLabel) {
		this.codeLabel = codeLabel;
	}

	public String getSeqNO() {
		return seqNO;
	}

	public void setSeqNO(String seqNO) {
		this.seqNO = seqNO;
	}

	public String getInfoStatus() {
		return infoStatus;
	}

	public void setInfoStatus(String infoStatus) {
		this.infoStatus = infoStatus;
	}
}
