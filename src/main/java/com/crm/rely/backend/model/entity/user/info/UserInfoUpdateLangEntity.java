/*
 * An account id and the language to set for it.
 */
package com.crm.rely.backend.model.entity.user.info;

import lombok.Data;

@Data
public class UserInfoUpdateLangEntity {
    private Long id;
    private String lang;
}
