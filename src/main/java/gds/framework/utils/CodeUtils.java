/*
 * Static wrappers over the CodeListService bean, which is fetched once from the web application
 * context when the class initializes. The single-type finder sorts the service's list by numeric
 * sequence number; the map and list finders apply it to each type with the fixed status VALID.
 * Label and value lookups delegate to the service and substitute a caller default when it returns
 * null or empty.
 */
package gds.framework.utils;

import gds.base.code.dto.CodeListDTO;
import gds.base.code.service.CodeListService;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.context.ContextLoader;

/**
 * 码值工具类
 */
public class CodeUtils {

	/**
	 * Status passed for every map and list lookup, so those callers only see records with this
	 * status.
	 */
	private final static String VALID = "有效";

	/**
	 * Resolved in the static initializer, so the class must first be used after a web application
	 * context is current.
	 */
	private final static CodeListService codeListServiceImpl = (CodeListService) ContextLoader
			.getCurrentWebApplicationContext().getBean("codeListServiceImpl");

	/**
	 * 根据输入的码值类型和信息状态，取得按序号排序的码值列表
	 * ：@param codeType
	 * ：@param infoStatus
	 * ：@return
	 */
	public static Collection<CodeListDTO> findCodeListByCodeTypes(String codeType, String infoStatus) {
		// Copies into a new list so that sorting never reorders the service's own collection.
		List<CodeListDTO> resultList = codeListServiceImpl.findCodeListByType(codeType, infoStatus).stream()
				.collect(Collectors.toList());
		// seqNO is parsed as an integer, so "2" sorts before "10" rather than in string order; a
		// non-numeric seqNO throws NumberFormatException.
		resultList.sort((CodeListDTO code1, CodeListDTO code2) -> {
			return Integer.valueOf(code1.getSeqNO()).intValue() - Integer.valueOf(code2.getSeqNO()).intValue();
		});
		return resultList;
	}

	/**
	 * 根据输入的码值类型，取得有效的码值信息，以供页面显示
	 * ：@param modelOfAddAttribute 代码类型HashMap
	 * ：@return 以模型结果返回码值MAP
	 */
	public static HashMap<String, Collection<CodeListDTO>> findCodeListByCodeTypes(
			HashMap<String, String> modelOfAddAttribute) {
		if (null == modelOfAddAttribute) {
			return null;
		}
		HashMap<String, Collection<CodeListDTO>> result = new HashMap<>();
		modelOfAddAttribute.forEach((k, v) -> {
			// Each key maps to the valid, sorted list for its type name.
			result.put(k, findCodeListByCodeTypes(v, VALID));
		});
		return result;
	}

	/**
	 * 根据输入的码值类型，取得有效的码值信息，以供页面显示
	 * ：@param codeTypes 代码类型LIST
	 * ：@return 以模型结果返回码值MAP
	 */
	public static HashMap<String, Collection<CodeListDTO>> findCodeListByCodeTypes(List<String> codeTypes) {
		if (null == codeTypes) {
			return null;
		}
		HashMap<String, String> modelOfAddAttribute = new HashMap<>();
		codeTypes.forEach(code -> {
			modelOfAddAttribute.put(code, code);
		});
		return findCodeListByCodeTypes(modelOfAddAttribute);
	}

	/**
	 * 根据码值，码值类型获取码值名称，找不到时返回码值本身
	 * ：@param codeType
	 * ：@param codeValue
	 * ：@return
	 */
	public static String getLabelByValue(String codeType, String codeValue) {
		return getLabelByValue(codeType, codeValue, codeValue);
	}

	public static String getLabelByValue(String codeType, String codeValue, String defaultResult) {
		String result = codeListServiceImpl.getLabelByValue(codeType, codeValue);
		// Both null and "" count as not found and produce defaultResult.
		return StringUtils.isEmpty(result) ? defaultResult : result;
	}

	/**
	 * 根据码值名称，码值类型获取码值，找不到时返回默认值
	 * ：@param codeType
	 * ：@param codeLabel
	 * ：@param defaultResult
	 * ：@return
	 */
	public static String getValueByLabel(String codeType, String codeLabel, String defaultResult) {
		// Unlike getLabelByValue there is no two-argument overload here, so callers always supply
		// the fallback.
		String result = codeListServiceImpl.getValueByLabel(codeType, codeLabel);
		return StringUtils.isEmpty(result) ? defaultResult : result;
	}

}
