/*
 * Shared Spring Data parent for repositories of Long-keyed entities, giving CRUD, paging and
 * Specification queries; @NoRepositoryBean stops Spring from creating a bean for the interface
 * itself.
 */
package com.crm.rely.backend.dao.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface BaseRepository<T> extends JpaRepository<T, Long>, JpaSpecificationExecutor<T> {
}
