/*
 * Request to add a common problem type. The name must be non-blank, and lang is optional.
 */
package com.crm.rely.backend.core.entity.ucard;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class CardAppCommonProblemTypeAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String lang;
}
