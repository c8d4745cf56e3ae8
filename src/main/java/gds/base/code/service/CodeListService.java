/*
 * Contract for reading and maintaining code-list entries grouped by code type: each entry is found
 * by its value or its label, and a type lookup can filter by info status.
 */
package gds.base.code.service;

import gds.base.code.dto.CodeListDTO;

import java.util.Collection;

public interface CodeListService {
	Collection<CodeListDTO> findCodeListByType(String codeType,String infoStatus);

	CodeListDTO getCodeListByValue(String codeType, String codeValue);

	CodeListDTO getCodeListByLabel(String codeType, String codeLabel);

	String getLabelByValue(String codeType, String codeValue);

	String getValueByLabel(String codeType, String codeLabel);

	CodeListDTO addCodeList(CodeListDTO codeListDTO);

	CodeListDTO updateCodeList(CodeListDTO codeListDTO);

	Boolean deleteCodeList(String codeType, String codeValue);
}
