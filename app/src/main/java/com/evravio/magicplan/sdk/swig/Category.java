/*
 * Wraps a native category object behind a long handle and forwards each operation through swigJNI
 * static calls, passing the handle together with this wrapper. Parents, child categories and
 * symbols live on the native side. Java only receives fresh wrapper objects for items it fetches
 * by index or ID, and gets null whenever native code hands back a zero handle. Lifetime follows
 * the ownership flag: delete, called directly or from finalize, frees native memory only for owned
 * handles and then zeroes the handle. The nested count struct follows the same
 * handle-and-ownership pattern.
 */
package com.evravio.magicplan.sdk.swig;

public class Category {
	/**
	 * Native handle; 0 means there is no object, either because the wrapper was built around 0 or
	 * because delete already ran.
	 */
	private transient long swigCPtr;
	/**
	 * When true, this wrapper must free the native object; delete clears it before freeing, so the
	 * free happens at most once.
	 */
	private transient boolean swigCMemOwn;
	public Category(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Static so that a null wrapper maps to handle 0 instead of throwing; every method that takes
	 * another Category, such as equals or AddParentCategory, unwraps it through this.
	 */
	public static long getCPtr(Category obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}

	/**
	 * Lets the garbage collector release an owned native object that was never deleted explicitly;
	 * after an explicit delete the handle is 0, so this does nothing.
	 */
	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so a finalizer thread and an explicit call cannot both see a nonzero handle and
	 * free it twice. The handle is zeroed even for non-owned wrappers, so any second call does
	 * nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Cleared before the native free so the wrapper never claims ownership of released
				// memory.
				swigCMemOwn = false;
				swigJNI.delete_Category(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * True after delete or when built around a zero handle; the other methods do not check this
	 * and forward the zero handle as it is.
	 */
	public boolean isNull() {
		return swigCPtr == 0;
	}

	/**
	 * With false, delete and finalize only drop the handle and leave the native object alive; with
	 * true, they free it.
	 */
	public void setOwnership(boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
	}

	/**
	 * Each public constructor below creates a new native object and wraps it as owned, so the
	 * wrapper must be deleted or collected for that memory to be freed.
	 */
	public Category() {
		this(swigJNI.new_Category__SWIG_0(), true);
	}

	/**
	 * Passing the Java object alongside each handle keeps it reachable during the native call, so
	 * its finalizer cannot free the handle mid-call; a null original becomes handle 0.
	 */
	public Category(Category original) {
		this(swigJNI.new_Category__SWIG_1(getCPtr(original), original), true);
	}

	public Category(String theid) {
		this(swigJNI.new_Category__SWIG_2(theid), true);
	}

	/**
	 * Returns a new wrapper, marked as owned, around the handle the native assignment returns,
	 * rather than returning this wrapper.
	 */
	public Category assign(Category original) {
		return new Category(swigJNI.Category_assign(swigCPtr, this, getCPtr(original), original), true);
	}

	/**
	 * Overloads rather than overrides Object.equals, so hash-based collections and equals(Object)
	 * callers still compare by identity; the comparison itself happens natively.
	 */
	public boolean equals(Category cat) {
		return swigJNI.Category_equals(swigCPtr, this, getCPtr(cat), cat);
	}

	public void setID(String categoryID) {
		swigJNI.Category_setID(swigCPtr, this, categoryID);
	}

	public String getID() {
		return swigJNI.Category_getID(swigCPtr, this);
	}

	public void setPriority(int categoryPriority) {
		swigJNI.Category_setPriority(swigCPtr, this, categoryPriority);
	}

	public int getPriority() {
		return swigJNI.Category_getPriority(swigCPtr, this);
	}

	public String getName(String language) {
		return swigJNI.Category_getName(swigCPtr, this, language);
	}

	public long getNameCount() {
		return swigJNI.Category_getNameCount(swigCPtr, this);
	}

	public boolean hasLocalizedName(String language) {
		return swigJNI.Category_hasLocalizedName(swigCPtr, this, language);
	}

	public void setName(String language, String l10nName) {
		swigJNI.Category_setName(swigCPtr, this, language, l10nName);
	}

	/**
	 * The image wrapper is built without ownership, so deleting or collecting it never frees the
	 * native image.
	 */
	public SymbolImage getImage() {
		return new SymbolImage(swigJNI.Category_getImage(swigCPtr, this), false);
	}

	public void setImage(SymbolImage img) {
		swigJNI.Category_setImage(swigCPtr, this, SymbolImage.getCPtr(img), img);
	}

	public long getSymbolCount() {
		return swigJNI.Category_getSymbolCount(swigCPtr, this);
	}

	public long getNonDeletedSymbolCount() {
		return swigJNI.Category_getNonDeletedSymbolCount(swigCPtr, this);
	}

	/**
	 * Returns null when native code yields a zero handle, otherwise a new owned wrapper, so two
	 * calls for the same index give two distinct Java objects.
	 */
	public Symbol getSymbolAt(long i) {
		long cPtr = swigJNI.Category_getSymbolAt(swigCPtr, this, i);
		return (cPtr == 0) ? null : new Symbol(cPtr, true);
	}

	/**
	 * The one-argument overload below calls a separate native entry point that takes no sort flag,
	 * leaving that choice to native code.
	 */
	public void addSymbol(Symbol symbol, boolean sort) {
		swigJNI.Category_addSymbol__SWIG_0(swigCPtr, this, Symbol.getCPtr(symbol), symbol, sort);
	}

	public void addSymbol(Symbol symbol) {
		swigJNI.Category_addSymbol__SWIG_1(swigCPtr, this, Symbol.getCPtr(symbol), symbol);
	}

	public void removeSymbol(Symbol symbol) {
		swigJNI.Category_removeSymbol(swigCPtr, this, Symbol.getCPtr(symbol), symbol);
	}

	/**
	 * The keep count is forwarded unchanged as a long; any trimming of older entries happens
	 * natively.
	 */
	public void queueSymbol(Symbol symbol, long NumberOfRecentSymbolsToKeep) {
		swigJNI.Category_queueSymbol(swigCPtr, this, Symbol.getCPtr(symbol), symbol, NumberOfRecentSymbolsToKeep);
	}

	public void clearName() {
		swigJNI.Category_clearName(swigCPtr, this);
	}

	public void clearParentCategoriesVector() {
		swigJNI.Category_clearParentCategoriesVector(swigCPtr, this);
	}

	public void clearChildCategoriesVector() {
		swigJNI.Category_clearChildCategoriesVector(swigCPtr, this);
	}

	public void clearSymbolVector() {
		swigJNI.Category_clearSymbolVector(swigCPtr, this);
	}

	public long getChildCategoryCount() {
		return swigJNI.Category_getChildCategoryCount(swigCPtr, this);
	}

	/**
	 * Same null-or-owned-wrapper rule as getSymbolAt, indexed against getChildCategoryCount.
	 */
	public Category getChildCategoryAt(long i) {
		long cPtr = swigJNI.Category_getChildCategoryAt(swigCPtr, this, i);
		return (cPtr == 0) ? null : new Category(cPtr, true);
	}

	/**
	 * Results go into outputVector, which is passed by handle and not returned. The shorter
	 * overloads drop trailing arguments and call distinct native entry points, so defaults for
	 * omitted values are set on the native side.
	 */
	public void fillSubCategories(ConstCategoryPtrVector outputVector, long requirePlanType, long disableOnElement, boolean forceReturnAllNamed, SymbolInstance symbolInstance, boolean includeVirtual, boolean isRoomAndWallsSelected) {
		swigJNI.Category_fillSubCategories__SWIG_0(swigCPtr, this, ConstCategoryPtrVector.getCPtr(outputVector), outputVector, requirePlanType, disableOnElement, forceReturnAllNamed, SymbolInstance.getCPtr(symbolInstance), symbolInstance, includeVirtual, isRoomAndWallsSelected);
	}

	public void fillSubCategories(ConstCategoryPtrVector outputVector, long requirePlanType, long disableOnElement, boolean forceReturnAllNamed, SymbolInstance symbolInstance, boolean includeVirtual) {
		swigJNI.Category_fillSubCategories__SWIG_1(swigCPtr, this, ConstCategoryPtrVector.getCPtr(outputVector), outputVector, requirePlanType, disableOnElement, forceReturnAllNamed, SymbolInstance.getCPtr(symbolInstance), symbolInstance, includeVirtual);
	}

	public void fillSubCategories(ConstCategoryPtrVector outputVector, long requirePlanType, long disableOnElement, boolean forceReturnAllNamed, SymbolInstance symbolInstance) {
		swigJNI.Category_fillSubCategories__SWIG_2(swigCPtr, this, ConstCategoryPtrVector.getCPtr(outputVector), outputVector, requirePlanType, disableOnElement, forceReturnAllNamed, SymbolInstance.getCPtr(symbolInstance), symbolInstance);
	}

	public void fillSubCategories(ConstCategoryPtrVector outputVector, long requirePlanType, long disableOnElement, boolean forceReturnAllNamed) {
		swigJNI.Category_fillSubCategories__SWIG_3(swigCPtr, this, ConstCategoryPtrVector.getCPtr(outputVector), outputVector, requirePlanType, disableOnElement, forceReturnAllNamed);
	}

	public void fillSubCategories(ConstCategoryPtrVector outputVector, long requirePlanType, long disableOnElement) {
		swigJNI.Category_fillSubCategories__SWIG_4(swigCPtr, this, ConstCategoryPtrVector.getCPtr(outputVector), outputVector, requirePlanType, disableOnElement);
	}

	/**
	 * A null mainCategory is passed as handle 0.
	 */
	public boolean hasVisibleParentCategory(Category mainCategory) {
		return swigJNI.Category_hasVisibleParentCategory(swigCPtr, this, getCPtr(mainCategory), mainCategory);
	}

	public boolean hasParentCategory(String parentID) {
		return swigJNI.Category_hasParentCategory(swigCPtr, this, parentID);
	}

	public long getParentCategoryCount() {
		return swigJNI.Category_getParentCategoryCount(swigCPtr, this);
	}

	public Category getParentCategoryAt(long i) {
		long cPtr = swigJNI.Category_getParentCategoryAt(swigCPtr, this, i);
		return (cPtr == 0) ? null : new Category(cPtr, true);
	}

	/**
	 * Static because it edits the link between two categories rather than one receiver; null
	 * arguments are forwarded as handle 0 and append is passed through unchanged.
	 */
	public static void AddParentCategory(Category child, Category parent, boolean append) {
		swigJNI.Category_AddParentCategory(getCPtr(child), child, getCPtr(parent), parent, append);
	}

	public static void RemoveParentCategory(Category child, Category parent) {
		swigJNI.Category_RemoveParentCategory(getCPtr(child), child, getCPtr(parent), parent);
	}

	public static void ClearParentCategories(Category child) {
		swigJNI.Category_ClearParentCategories(getCPtr(child), child);
	}

	public boolean isInCategory(String CategoryID) {
		return swigJNI.Category_isInCategory(swigCPtr, this, CategoryID);
	}

	public boolean isContainedInCategory(String CategoryID) {
		return swigJNI.Category_isContainedInCategory(swigCPtr, this, CategoryID);
	}

	/**
	 * Returns null when the native lookup yields a zero handle, otherwise a new owned wrapper.
	 */
	public Category getSubCategoryForID(String strCategoryID) {
		long cPtr = swigJNI.Category_getSubCategoryForID(swigCPtr, this, strCategoryID);
		return (cPtr == 0) ? null : new Category(cPtr, true);
	}

	/**
	 * Two static overloads: one passes only cat, the other also passes inCategory as a separate
	 * handle.
	 */
	public static void SetHidden(Category cat, boolean hidden) {
		swigJNI.Category_SetHidden__SWIG_0(getCPtr(cat), cat, hidden);
	}

	public static void SetHidden(Category inCategory, Category cat, boolean hidden) {
		swigJNI.Category_SetHidden__SWIG_1(getCPtr(inCategory), inCategory, getCPtr(cat), cat, hidden);
	}

	public boolean isHidden() {
		return swigJNI.Category_isHidden(swigCPtr, this);
	}

	public boolean isVirtualCategory() {
		return swigJNI.Category_isVirtualCategory(swigCPtr, this);
	}

	public void setDeleted(boolean deleted) {
		swigJNI.Category_setDeleted(swigCPtr, this, deleted);
	}

	public boolean isDeleted() {
		return swigJNI.Category_isDeleted(swigCPtr, this);
	}

	public void setAlter(String alter) {
		swigJNI.Category_setAlter(swigCPtr, this, alter);
	}

	public void clear() {
		swigJNI.Category_clear(swigCPtr, this);
	}

	/**
	 * countStruct is passed by handle so native code can write its fields; they are then read
	 * through getMSubCategories and getMSymbols.
	 */
	public void getNumberOfSubcategoriesAndSymbols(SubcategoriesAndSymbolsCount countStruct) {
		swigJNI.Category_getNumberOfSubcategoriesAndSymbols(swigCPtr, this, SubcategoriesAndSymbolsCount.getCPtr(countStruct), countStruct);
	}

	/**
	 * groupVector is passed by handle as the destination. Each overload forwards a different set
	 * of optional flags and symbol instance to its own native entry point.
	 */
	public void groupByRoom(String groupMethod, long requirePlanType, long disableOnElement, boolean wallSelected, CategoryVector groupVector) {
		swigJNI.Category_groupByRoom__SWIG_0(swigCPtr, this, groupMethod, requirePlanType, disableOnElement, wallSelected, CategoryVector.getCPtr(groupVector), groupVector);
	}

	public void groupByRoom(String groupMethod, long requirePlanType, long disableOnElement, boolean wallSelected, CategoryVector groupVector, boolean editMode) {
		swigJNI.Category_groupByRoom__SWIG_1(swigCPtr, this, groupMethod, requirePlanType, disableOnElement, wallSelected, CategoryVector.getCPtr(groupVector), groupVector, editMode);
	}

	public void groupByRoom(String groupMethod, long requirePlanType, long disableOnElement, boolean wallSelected, CategoryVector groupVector, SymbolInstance symbolInstance) {
		swigJNI.Category_groupByRoom__SWIG_2(swigCPtr, this, groupMethod, requirePlanType, disableOnElement, wallSelected, CategoryVector.getCPtr(groupVector), groupVector, SymbolInstance.getCPtr(symbolInstance), symbolInstance);
	}

	public void groupByRoom(String groupMethod, long requirePlanType, long disableOnElement, boolean wallSelected, CategoryVector groupVector, boolean editMode, SymbolInstance symbolInstance, boolean isEstimatorMode, boolean isFlooringMode) {
		swigJNI.Category_groupByRoom__SWIG_3(swigCPtr, this, groupMethod, requirePlanType, disableOnElement, wallSelected, CategoryVector.getCPtr(groupVector), groupVector, editMode, SymbolInstance.getCPtr(symbolInstance), symbolInstance, isEstimatorMode, isFlooringMode);
	}

	public void groupByRoom(String groupMethod, long requirePlanType, long disableOnElement, boolean wallSelected, CategoryVector groupVector, boolean editMode, SymbolInstance symbolInstance, boolean isEstimatorMode) {
		swigJNI.Category_groupByRoom__SWIG_4(swigCPtr, this, groupMethod, requirePlanType, disableOnElement, wallSelected, CategoryVector.getCPtr(groupVector), groupVector, editMode, SymbolInstance.getCPtr(symbolInstance), symbolInstance, isEstimatorMode);
	}

	public void groupByRoom(String groupMethod, long requirePlanType, long disableOnElement, boolean wallSelected, CategoryVector groupVector, boolean editMode, SymbolInstance symbolInstance) {
		swigJNI.Category_groupByRoom__SWIG_5(swigCPtr, this, groupMethod, requirePlanType, disableOnElement, wallSelected, CategoryVector.getCPtr(groupVector), groupVector, editMode, SymbolInstance.getCPtr(symbolInstance), symbolInstance);
	}

	/**
	 * The boolean result comes straight from native code; the wrapper adds no check of its own.
	 */
	public boolean moveCustomSymbolUp(Symbol symbol) {
		return swigJNI.Category_moveCustomSymbolUp(swigCPtr, this, Symbol.getCPtr(symbol), symbol);
	}

	public boolean moveCustomSymbolDown(Symbol symbol) {
		return swigJNI.Category_moveCustomSymbolDown(swigCPtr, this, Symbol.getCPtr(symbol), symbol);
	}

	/**
	 * Native-backed struct holding two counters, using the same handle, ownership flag and
	 * repeat-safe delete as Category.
	 */
	public static class SubcategoriesAndSymbolsCount {
		private transient long swigCPtr;
		protected transient boolean swigCMemOwn;

		public SubcategoriesAndSymbolsCount(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			swigCPtr = cPtr;
		}

		public static long getCPtr(SubcategoriesAndSymbolsCount obj) {
			return obj == null ? 0 : obj.swigCPtr;
		}

		@Override
		protected void finalize() {
			delete();
		}

		public synchronized void delete() {
			if (swigCPtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					swigJNI.delete_Category_SubcategoriesAndSymbolsCount(swigCPtr);
				}
				swigCPtr = 0;
			}
		}

		public boolean isNull() {
			return swigCPtr == 0;
		}

		public void setOwnership(boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
		}

		/**
		 * Allocates a fresh native struct owned by this wrapper.
		 */
		public SubcategoriesAndSymbolsCount() {
			this(swigJNI.new_Category_SubcategoriesAndSymbolsCount(), true);
		}

		public void setMSubCategories(long value) {
			swigJNI.Category_SubcategoriesAndSymbolsCount_mSubCategories_set(swigCPtr, this, value);
		}

		public long getMSubCategories() {
			return swigJNI.Category_SubcategoriesAndSymbolsCount_mSubCategories_get(swigCPtr, this);
		}

		public void setMSymbols(long value) {
			swigJNI.Category_SubcategoriesAndSymbolsCount_mSymbols_set(swigCPtr, this, value);
		}

		public long getMSymbols() {
			return swigJNI.Category_SubcategoriesAndSymbolsCount_mSymbols_get(swigCPtr, this);
		}

	}

}
