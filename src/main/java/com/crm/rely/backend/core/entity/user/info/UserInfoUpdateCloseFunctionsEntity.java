/*
 * Pairs an id with a closeFunctions string; unlike the other UserInfoUpdate entities here, its id
 * is unchecked.
 */
package com.crm.rely.backend.core.entity.user.info;

import lombok.Data;

@Data
public class UserInfoUpdateCloseFunctionsEntity {
    private Long id;
    private String closeFunctions;
}
