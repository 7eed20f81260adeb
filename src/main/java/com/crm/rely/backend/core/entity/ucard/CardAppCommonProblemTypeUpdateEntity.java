/*
 * Updates a common problem type by a required id. Name and lang may each be null.
 */
package com.crm.rely.backend.core.entity.ucard;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class CardAppCommonProblemTypeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String name;
    private String lang;
}
