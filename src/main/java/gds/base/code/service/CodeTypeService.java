/*
 * Contract for reading and maintaining code types. Add and update return a DTO, while delete takes
 * the type key and returns a Boolean.
 */
package gds.base.code.service;

import gds.base.code.dto.CodeTypeDTO;

import java.util.Collection;

public interface CodeTypeService {
	Collection<CodeTypeDTO> findCodeTypeAll();

	CodeTypeDTO getCodeType(String codeType);

	CodeTypeDTO addCodeType(CodeTypeDTO codeTypeDTO);

	CodeTypeDTO updateCodeType(CodeTypeDTO codeTypeDTO);

	Boolean deleteCodeType(String codeType);
}
