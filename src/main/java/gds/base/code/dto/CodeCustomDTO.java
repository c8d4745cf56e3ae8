/*
 * Holds six strings fixed by the constructor and never changed afterwards; getters expose only the
 * service name, method name, code value and code label.
 */
package gds.base.code.dto;

/**
 * 自定义码值配置：CodeCustomConfig.xml中的一个codeType
 */
public class CodeCustomDTO {
	private String name;
	private String aliasName;
	private String serviceName;
	private String methodName;
	private String codeValue;
	private String codeLabel;

	/**
	 * Arguments are stored exactly as given, with no null or format checks.
	 */
	public CodeCustomDTO(String name, String aliasName, String serviceName,
			String methodName, String codeValue, String codeLabel) {
		this.name = name;
		this.aliasName = aliasName;
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.codeValue = codeValue;
		this.codeLabel = codeLabel;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public String getCodeValue() {
		return codeValue;
	}

	public String getCodeLabel() {
		return codeLabel;
	}
}
