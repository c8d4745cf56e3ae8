/*
 * Resolves "custom" code types to label/value lists by looking up the type in an XML file that is
 * parsed once from the classpath root. It then calls the configured no-argument method on the
 * named Spring bean and turns each returned object into a CodeListDTO by reading two configured
 * properties. Every public finder funnels into executeCodeCustom, which chains
 * readXMLToCodeCustom, getElement, the reflective call and codeConversion. The parsed document
 * lives in a static field shared by all lookups. The label/value lookups filter the full list on
 * every call and take the first match.
 */
package gds.framework.utils;

import gds.base.code.dto.CodeCustomDTO;
import gds.base.code.dto.CodeListDTO;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.BeanUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.ContextLoader;

/**
 * 自定义码值工具类
 * <p>
 * 根据自定义码值配置文件，调用配置的服务方法获取码值数据
 */
public class CodeCustomUtils {

	protected static final Logger logger = LoggerFactory.getLogger(CodeCustomUtils.class);

	private static final String CODE_CUSTOM_XML = "CodeCustomConfig.xml";

	/**
	 * Parsed during class initialization and never reloaded, so edits to the file need a restart;
	 * it is null when the file cannot be read.
	 */
	private static final Document xml = loadXML();

	/**
	 * 根据输入的自定义码值类型，取得码值列表
	 * ：@param codeType
	 * ：@return
	 */
	public static Collection<CodeListDTO> findCodeListByCodeTypes(String codeType) {
		// Never returns null: an unconfigured type or a failed invocation yields an empty list.
		return executeCodeCustom(codeType);
	}

	/**
	 * 根据输入的自定义码值类型，获取码值列表，以供页面显示
	 * ：@param modelOfAddAttribute 代码类型HashMap
	 * ：@return 以模型结果返回码值MAP
	 */
	public static HashMap<String, Collection<CodeListDTO>> findCodeListByCodeTypes(
			HashMap<String, String> modelOfAddAttribute) {
		if (null == modelOfAddAttribute) {
			return null;
		}
		// Each key receives the list for its mapped type, e.g. {"deptList":"DEPT"} gives
		// {"deptList": list for DEPT}.
		HashMap<String, Collection<CodeListDTO>> result = new HashMap<>();
		modelOfAddAttribute.forEach((k, v) -> {
			result.put(k, findCodeListByCodeTypes(v));
		});
		return result;
	}

	/**
	 * 根据输入的自定义码值类型，获取码值列表，以供页面显示
	 * ：@param codeTypes 代码类型LIST
	 * ：@return 以模型结果返回码值MAP
	 */
	public static HashMap<String, Collection<CodeListDTO>> findCodeListByCodeTypes(List<String> codeTypes) {
		if (null == codeTypes) {
			return null;
		}
		HashMap<String, String> modelOfAddAttribute = new HashMap<>();
		// Each type becomes its own key, so duplicate types in the list collapse to one entry.
		codeTypes.forEach(code -> {
			modelOfAddAttribute.put(code, code);
		});
		return findCodeListByCodeTypes(modelOfAddAttribute);
	}

	/**
	 * 根据码值名称获取码值，找不到时返回码值名称本身
	 * ：@param codeType					码值类型
	 * ：@param codeLabel					码值名称，必填
	 * ：@return	码值
	 */
	public static String getValueByLabel(String codeType, String codeLabel) {
		// The label doubles as the default, so an unmatched label comes back unchanged.
		return getValueByLabel(codeType, codeLabel, codeLabel);
	}
	
	
	public static String getValueByLabel(String codeType, String codeLabel, String defaultResult) {
		Collection<CodeListDTO> codeLists = findCodeListByCodeTypes(codeType);
		// codeLabel must be non-null because equals is called on it; entries whose own label is
		// null simply never match.
		Predicate<CodeListDTO> predicate = code -> codeLabel.equals(code.getCodeLabel());
		Collection<CodeListDTO> results = codeLists.stream().filter(predicate).collect(Collectors.toList());
		CodeListDTO result = null;
		// When several entries share the label, the first in the order the service returned wins.
		Iterator<CodeListDTO> iterator = results.iterator();
		if (null != iterator && iterator.hasNext()) {
			result = iterator.next();
		}
		return null != result ? result.getCodeValue() : defaultResult;
	}

	/**
	 * 根据码值获取码值名称，找不到时返回码值本身
	 * ：@param codeType					码值类型
	 * ：@param codeValue					码值，必填
	 * ：@return	码值的显示值
	 */
	public static String getLabelByValue(String codeType, String codeValue) {
		return getLabelByValue(codeType, codeValue,codeValue);
	}
	

	public static String getLabelByValue(String codeType, String codeValue, String defaultResult) {
		Collection<CodeListDTO> codeLists = findCodeListByCodeTypes(codeType);
		// codeValue must be non-null for the same reason as codeLabel above.
		Predicate<CodeListDTO> predicate = code -> codeValue.equals(code.getCodeValue());
		Collection<CodeListDTO> results = codeLists.stream().filter(predicate).collect(Collectors.toList());
		CodeListDTO result = null;
		Iterator<CodeListDTO> iterator = results.iterator();
		if (null != iterator && iterator.hasNext()) {
			result = iterator.next();
		}
		return null != result ? result.getCodeLabel() : defaultResult;
	}

	/**
	 * 加载自定义码值配置文件
	 * ：@return
	 */
	private static Document loadXML() {
		// File(URI) accepts only a file: URI, so this needs the classpath root to be a directory
		// on disk.
		File xmlFile = new File(URI.create(CodeCustomUtils.class.getResource("/").toString() + CODE_CUSTOM_XML));
		try {
			return Jsoup.parse(xmlFile, "UTF-8", "");
		} catch (IOException e) {
			logger.debug("加载自定义码值文件出错！");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 将xml中的数据转换成codecustom对象
	 * ：@param codeType 
	 * ：@return
	 */
	private static CodeCustomDTO readXMLToCodeCustom(String codeType) {
		// Null when the type is missing or appears more than once in the file.
		Element code = CodeCustomUtils.getElement("codeType", "name", codeType);
		if(code == null) {
			return null;
		}
		// jsoup returns an empty string for an absent attribute, so missing settings arrive as ""
		// rather than null.
		String aliasName = code.attr("aliasName");
		String serviceName = code.attr("serviceName");
		String methodName = code.attr("method");
		String codeValue = code.attr("codeValue");
		String codeLabel = code.attr("codeLabel");
		CodeCustomDTO codeCustomDTO = new CodeCustomDTO(codeType, aliasName, serviceName, methodName, codeValue, codeLabel);
		return codeCustomDTO;
	}

	/**
	 * 判断xml中是否有此codetype
	 * ：@param codeType
	 * ：@return
	 */
	public static boolean hasCodeType(String codeType) {
		// Unlike getElement, this returns true for duplicate entries too, so it can report a type
		// that executeCodeCustom will still treat as unconfigured.
		Elements elements = xml.select("codeType[name=" + codeType + "]");
		if (null != elements && elements.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 根据tag和属性名称、属性值获取element
	 * ：@param tag
	 * ：@param attr
	 * ：@param value
	 * ：@return
	 */
	private static Element getElement(String tag, String attr, String value) {
		// E.g. tag codeType, attr name, value DEPT builds the selector codeType[name=DEPT].
		Elements elements = xml.select(tag + "[" + attr + "=" + value + "]");
		if (null != elements) {
			// Only a single match is accepted; zero or several matches are logged and give null.
			if (elements.size() == 0) {
				logger.debug("自定义码值文件中没有找到" + attr + "=" + value + "的" + tag + "标签");
			} else if (elements.size() == 1) {
				return elements.get(0);
			} else {
				logger.debug("自定义码值文件中找到多个" + attr + "=" + value + "的" + tag + "标签");
			}
		}
		return null;
	}

	/**
	 * 执行自定义码值
	 * ：@param codeType 页面提供的具体码值类型常量
	 * ：@return
	 */
	private static Collection<CodeListDTO> executeCodeCustom(String codeType) {
		CodeCustomDTO codeCustomDTO = readXMLToCodeCustom(codeType);
		if (null == codeCustomDTO) {
			// 找不到配置，返回空列表
			return new ArrayList<CodeListDTO>();
		}
		// The bean is looked up by its configured name in the current web application context,
		// which must exist at call time.
		Object service = ContextLoader.getCurrentWebApplicationContext().getBean(codeCustomDTO.getServiceName());
		try {
			// getMethod finds only public methods, inherited ones included, and here only those
			// with no parameters.
			Method method = service.getClass().getMethod(codeCustomDTO.getMethodName());
			@SuppressWarnings("unchecked")
			Collection<Object> results = (Collection<Object>) method.invoke(service);
			// The label property name comes before the value name, matching codeConversion's
			// parameter order.
			return codeConversion(results, codeCustomDTO.getCodeLabel(), codeCustomDTO.getCodeValue());
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e1) {
			e1.printStackTrace();
			return new ArrayList<CodeListDTO>();
		}
	}

	/**
	 * 获取的列表数据转码值对象列表
	 * ：@param objects         执行bean方法返回的列表
	 * ：@param codeLabelName  取objects的属性作为codeLabel
	 * ：@param codeValueName 取objects的属性作为codeValue
	 * ：@return
	 */
	private static Collection<CodeListDTO> codeConversion(Collection<Object> objects, String codeLabelName, String codeValueName) {
		// Null or empty service results give a fresh empty list.
		if (null == objects || objects.size() == 0) {
			return new ArrayList<CodeListDTO>();
		}
		Collection<CodeListDTO> codeLists = new ArrayList<CodeListDTO>();
		objects.forEach(obj -> {
			try {
				// BeanUtils reads each property through its getter and returns it as a String,
				// e.g. name "deptName" reads getDeptName().
				String codeLabel = BeanUtils.getProperty(obj, codeLabelName);
				String codeValue = BeanUtils.getProperty(obj, codeValueName);
				CodeListDTO codeListDTO = new CodeListDTO();
				codeListDTO.setCodeLabel(codeLabel);
				codeListDTO.setCodeValue(codeValue);
				codeLists.add(codeListDTO);
			} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				// An object whose property cannot be read is skipped; the remaining objects are
				// still converted.
				e.printStackTrace();
			}
		});
		return codeLists;
	}
}
