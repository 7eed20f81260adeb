/*
 * Carries ids as a List; NotEmpty rejects both a null list and a list of size zero.
 */
package com.crm.rely.backend.core.entity.user.google;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class UserGoogleEmailDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
