package gds.base.code.service;

import gds.base.code.dto.CodeListDTO;

import java.util.Collection;

public interface CodeListService {
	Collection<CodeListDTO> findCodeListByType(String codeType,String infoStatus);

	CodeListDTO getCodeListByValue(String codetype, String value);

	CodeListDTO getCodeListByLabel(String codetype, String value);

	String getLabelByValue(String codetype, String value);

	String getValueByLabel(String codeType, String name);

	CodeListDTO addCodeList(CodeListDTO codeListDTO);

	CodeListDTO updateCodeList(CodeListDTO codeListDTO);

	Boolean deleteCodeList(String codeType, String codeValue);
}
