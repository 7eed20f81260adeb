/*
 * Dropdown request for common problem types, which requires a non-blank lang.
 */
package com.crm.rely.backend.core.entity.ucard;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class CardAppCommonProblemTypeDropdown {
    @NotBlank(message = "lang_not_null")
    private String lang;
}
