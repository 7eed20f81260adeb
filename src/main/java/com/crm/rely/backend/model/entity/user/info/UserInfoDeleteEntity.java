/*
 * Ids of the manager accounts to delete; the list carries no validation annotation, so it may be
 * null or empty.
 */
package com.crm.rely.backend.model.entity.user.info;

import java.util.List;

import lombok.Data;

@Data
public class UserInfoDeleteEntity {
    private List<Long> ids;
}
